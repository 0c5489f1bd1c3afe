/*
 * Contract between the offer screen's view and its presenter. init hands over the view, the offer
 * id and whether the screen was opened from a notification. The other methods are callbacks for
 * user actions, paging, calendar handling and results. Several share names with handlers the
 * header widget binding invokes on the widget, such as onFacilityInfoItemPressed,
 * onMoreActionsPressed and onBuyOnlinePressed.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface OfferPresenter extends LifecyclePresenter<OfferView> {

  void init(OfferView view, long offerId, boolean fromNotification);

  void onMenuOptionPressedHome();

  void onMenuOptionPressedSearch();

  void onOpenPriorityOffersPressed();

  void onOpenPriorityOffersSwiped();

  void onRetryPressed();

  void onProductViewCreated(Product product);

  void onDescriptionPressed();

  void onFacilityInfoItemPressed();

  void onMoreActionsPressed();

  /**
   * One gallery callback starts from a given media item; the overload below takes no start item.
   */
  void onGalleryPressed(Media startMedia);

  void onGalleryPressed();

  void onPhonePressed();

  void onBuyOnlinePressed();

  void onBuyInStorePressed();

  void onLoadMoreRequested();

  void onSimilarOfferPressed(int index, Offer offer);

  void onSharePressed();

  void onActionBarPressed();

  void onBackPressed();

  void onAddToCalendarPressed();

  void onAddCalendarEventConfirmed();

  void onUnableToOpenCalendar();

  boolean isLoading();

  boolean hasLoadedMoreItems();

  void onShoppingListPressed();

  /**
   * Takes a boolean success flag rather than a raw result code, so the caller converts the result
   * code before calling.
   */
  void onActivityResult(int requestCode, boolean resultOk);
}
