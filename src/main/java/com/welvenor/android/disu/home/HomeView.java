/*
 * Declares, package-private, the operations a home screen must offer on top of what BaseView
 * requires: tab setup and switching, toolbar and menu refreshes, dialogs, and navigation to other
 * screens. Every method returns void except hasAvailableLocationProviders. Callers therefore drive
 * the screen by commands and read back only that one boolean.
 */
package com.welvenor.android.disu.home;

import android.location.Address;
import android.location.Location;

import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.model.LatestVersionInfo;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.mvp.BaseView;
import com.welvenor.android.disu.tutorial.events.NotificationSettingsTutorialEvent;

import java.util.List;

interface HomeView extends BaseView {
  void openShoppingListTabAndScrollToItem(long itemId);

  void navigateToNotificationCenterSettings();

  void noticeFragmentForOnResume();

  void checkPlayServices();

  void refreshToolbar(boolean showUpButton);

  /**
   * displayNotificationBadge arrives as a String rather than a flag or count, while the shopping
   * list size is an int. refreshNotificationsTab and refreshUserTab later update parts of these
   * inputs separately, without rebuilding the tabs.
   */
  void setupTabs(Gender gender, String displayNotificationBadge, int numberOfShoppingItems, final String userName);

  void refreshNotificationsTab(int count);

  void openAboutActivity();

  void notifyLocationPermissionGranted();

  void notifyLocationPermissionDenied();

  void refreshFragments();

  void scrollCurrentViewToTop();

  void setupStaticPagesMenuItems();

  void showLocationRequestInProgressMessage();

  void showConfirmCurrentLocationDialog(
      Location location,
      Address address,
      boolean isLocationSaved,
      boolean isStartedIndustryFilter
  );

  void showOverflowMenu(List<StaticPage> list);

  void navigateToNearbyTab();

  void navigateToProfileTab();

  void notifyNearbyFragmentToolbarTitlePressed();

  void navigateToShoppingListTab();

  void navigateToNotificationsTab();

  void navigateToLocationTab();

  void navigateToStaticPageScreen(int id, String title);

  void navigateToUrl(String url);

  void displayMessage(String string);

  void refreshShoppingListTab(final String message);

  void informShoppingListSharePressed();

  void informShoppingListTutorialPressed();

  void showNewVersionDialog(LatestVersionInfo latestVersionInfo);

  void showRateAppDialog();

  void setupIndustryFilterActiveToolbar();

  void showOEWASurveyDialog();

  void notifyNearbyFragmentIndustryFilterClosePressed();

  void notifyNearbyFragmentIndustryFilterPressed();

  void initializeView();

  void navigateToSearchActivity();

  void showNotificationSettingsTutorial(NotificationSettingsTutorialEvent event);

  void refreshUserTab(Gender gender, String userName);

  void notifyTabVisibility(HomeTab oldTab, HomeTab newTab);

  void openTab(HomeTab tab);

  /**
   * Unlike openShoppingListTabAndScrollToItem, which takes a long item id, this overload takes an
   * int id alongside any HomeTab.
   */
  void openTab(HomeTab tab, int itemId);

  void hideProgressOverlay();

  void close();

  boolean hasAvailableLocationProviders();
}
