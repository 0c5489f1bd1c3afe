/*
 * Screen operations the presenter drives: progress, error and content states, navigation to other
 * screens, and switches for dialogs that are turned off around login. PromotionPresenterImpl calls
 * every method here except close.
 */
package com.welvenor.android.disu.promotions;

import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.tracking.enums.PageView;

import java.util.Locale;

interface PromotionView {
  void showProgressOverlay();

  void hideProgressOverlay();

  void showProgressView();

  void showErrorView();

  void showPromotionView(String imageUrl, Gallery gallery, String title, String label,
      String description, String actionButtonText);

  void navigateToExternalBrowser(String url);

  void navigateToGalleryScreen(Gallery gallery, int position, long promotionId,
                               PageView pageView);

  void navigateToOfferScreen(long offerId);

  void navigateToCatalogueScreen(long catalogueId);

  void navigateToSearchScreen();

  void navigateToHomeScreen();

  void navigateToStoreScreen(long id);

  /**
   * The presenter passes REQUEST_CODE_LOGIN and matches that same code in onActivityResult.
   */
  void navigateToLoginScreen(int requestCode);

  void showGeneralErrorMessage();

  void disableActionButtonAndShowNote();

  void setValidToDate(long validTo, Locale locale);

  /**
   * Takes an android.view.View visibility constant; the presenter passes View.GONE when there is
   * no valid-to date.
   */
  void setValidToDateVisibility(int visibility);

  void close();

  void setShowLoyaltyMessages(boolean shown);

  void setShowLocalDataSyncDialog(boolean shown);

  void setShowPromoCodeDialog(boolean shown);
}
