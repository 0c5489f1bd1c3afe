/*
 * Lists the screen operations that OfferPresenterImpl calls: navigation targets, a single
 * initializeView that receives all loaded data, progress and error states, and menu, calendar,
 * shopping-list, share and banner actions.
 */
package com.welvenor.android.disu.offers;

import android.location.Location;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface OfferView extends BaseView {

  void navigateBack();

  void navigateToHomeScreen();

  void navigateToSearchScreen();

  void navigateToShoppingListScreen(long shoppingListItemId);

  void navigateToShoppingCenterScreen(long shoppingCenterId);

  void navigateToStoreScreen(long storeId);

  void navigateToGalleryScreen(Offer offer, int mediaPosition, ItemType fromFacilityType);

  void navigateToExternalUrl(String url);

  void navigateToPriorityOffersListScreen(List<Offer> priorityOffers);

  void navigateToStoreScreenIncludeSource(long id);

  /**
   * The presenter passes 10 and expects it back in onActivityResult after login.
   */
  void navigateToLoginScreen(int requestCode);

  void navigateToOfferActivity(long offerId);

  /**
   * Receives the loaded offer, its facility, the first page of related content and whether more
   * pages exist, plus location, ads flag, ad targeting and locale.
   */
  void initializeView(Offer offer, Facility facility, List<Content> relatedContentData,
      boolean hasMoreContent, Location location, boolean shouldShowAds, AdServerTargeting targeting,
      Locale locale);

  void showProgressView();

  void showErrorView();

  void close();

  void scrollToTop();

  void shareOfferContent(String offerTitle, String offerUrl);

  /**
   * Returns false when no call can be placed, and the presenter then shows the phone-unavailable
   * message.
   */
  boolean callPhoneIfAvailable(String phoneNumber);

  void showErrorMessageCantOpenCalendar();

  void showErrorMessagePhoneUnavailable(String facilityName, String phoneNumber);

  /**
   * Appends one more page of related content, and hasMoreContent says whether further pages can be
   * requested.
   */
  void addLoadedContent(List<Content> content, boolean hasMoreContent);

  void showProgressOverlay();

  void hideProgressOverlay();

  void showSuccessMessageAddedToShoppingList();

  void showApiErrorMessage(String message);

  void showOverflowMenuButton();

  void showMoreActionMenu(boolean showCallStoreButton, String phoneNumber,
      boolean showAddToShoppingList, boolean isInShoppingList);

  void refreshShoppingListLabel(boolean isInShoppingList);

  void destroyBanners();

  void addCalendarEvent(Offer offer);

  void showAddToCalendarConfirmationView();

  void showPriorityOffersButton();

  void hidePriorityOffersButton();
}
