/*
 * Operations a store filter screen offers its presenter. They cover progress and error display,
 * appending loaded offers with a flag for showing an ad, subscription status and its tutorial,
 * navigation to an offer or a catalogue, and the toolbar title. Setup happens in one initView call
 * carrying the store, offers, location, ad targeting and locale.
 */
package com.welvenor.android.disu.stores.filter;

import android.location.Location;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface StoreFilterView extends BaseView {
  void showProgress();

  void close();

  void scrollToTop();

  void hideProgress();

  void showError();

  /**
   * The flag tells the screen whether an ad should be shown along with this batch of offers.
   */
  void addLoadedOffers(List<Content> contents, boolean shouldDisplayAd);

  boolean isTablet10();

  void changeSubscriptionStatus(boolean isSubscribed);

  void refreshSubscriptionStatus(boolean isSubscribed);

  void navigateToOfferActivity(long offerId);

  void navigateToCatalogueActivity(long catalogueId);

  void showUnsubscribeInfo(final String title, final String content);

  /**
   * Receives all initial screen data in one call, including whether the screen was opened from a
   * push.
   */
  void initView(Store store, List<Content> offers, Location location, boolean fromPush,
      AdServerTargeting adServerTargeting, String toolbarTitle, Locale locale);

  void cancelStoreFilter(long storeId);

  void showSubscriptionTutorial(int contentId, String title, String highlightStringId);

  void setToolbarTitle(String title);

  void setStartedFromNotification(boolean startedFromNotification);
}
