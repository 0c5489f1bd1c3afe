/*
 * Declares what a catalogue screen must support for whoever drives it. That covers showing and
 * hiding its page, last-page and navigation overlays, moving between pages and updating the page
 * controls, loading and tearing down an ad banner, subscription state and tutorial steps, sharing,
 * and opening related screens.
 */
package com.welvenor.android.disu.catalogues;

import android.location.Location;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface CatalogueView extends BaseView {

  void loadSmartAdBanner();

  void removeRegularPageOverlay();

  void hideNavigationOverlay();

  void removeLastPageOverlay();

  void navigateToPreviousPage();

  void navigateToNextPage();

  void setPreviousPageBtnVisibility(final boolean visibility);

  void setNextPageBtnVisibility(final boolean visibility);

  /**
   * The page number arrives as text, so any formatting is done by the caller.
   */
  void setCurrentPageText(@NonNull final String pageNumber);

  void openCatalogueScreen(final long catalogueId);

  void close();

  /**
   * The only member that reports state back; every other member is a command.
   */
  boolean isLastPage();

  void shareCatalogueContent(@NonNull final String link,
                             @NonNull final String message);

  void navigateToStoreScreen(long storeId);

  void navigateToNotificationSettingsScreen();

  void setSubscriptionStatus(final boolean isSubscribed);

  void setProgressBarState(final int pageNumber);

  void initializeView(@NonNull final Catalogue catalogue,
                      @NonNull final Facility facility,
                      @NonNull final Location currentLocation,
                      @NonNull final List<Catalogue> similarCatalogues,
                      final boolean catalogueOpenedFromAd,
                      @NonNull final Locale locale);

  void showSubscriptionTutorial(final int tutorialStep);

  void navigateToShoppingCenterScreen(final long shoppingCenterId);

  void openNextCatalogue(final @NonNull Catalogue catalogue);

  void showUnsubscribeInfo();

  void setShoppingCenterColors();

  void closeWithAnimation();

  void startArrowAnimation();

  void stopArrowAnimation();

  void showSmartAdView();

  void setupSmartAdInfo(@NonNull final AdServerTargeting adServerTargeting);

  void destroySmartAd();

  void showNavigationOverlay();

  void showRegularPageOverlay();

  void hideRegularPageOverlay();

  void showLastPageOverlay();

  void showLoading();

  void showError();
}
