/*
 * Contract between the home screen and its presenter. Each user action, dialog outcome, permission
 * result and new intent is reported to the presenter through a separate void method. A few methods
 * return values instead: the static pages, the login state, the nearby toolbar title and whether
 * the industry filter is active. It extends LifecyclePresenter typed to HomeView, so the presenter
 * works against that view type.
 */
package com.welvenor.android.disu.home;

import android.location.Address;
import android.location.Location;

import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

import java.util.List;

interface HomePresenter extends LifecyclePresenter<HomeView> {
    List<StaticPage> getStaticPages();

    void onTabSelected(HomeTab tab);

    void onCurrentTabReselected();

    void onPageOpened(HomeTab tab);

    /**
     * Three onNewIntent overloads handle a new intent. One carries only an industry-filter flag,
     * one carries a tab and a discount id, and one carries a tab with a catalog id and its name.
     */
    void onNewIntent(boolean showIndustryFilter);

    void onNewIntent(HomeTab tab, long discountId);

    void onNewIntent(HomeTab tab, int catalogId, String catalogName);

    void onOverflowMenuPressed();

    void onSearchPressed();

    void onLocationPermissionGranted();

    void onLocationPermissionDenied();

    /**
     * Reports a confirmed location together with its resolved address. The boolean decides whether
     * text marking the location as fresh is appended.
     */
    void onConfirmCurrentLocationDialogSuccess(Location location, Address address, boolean appendFreshCLocationText);

    void onConfirmCurrentLocationDialogFailure(boolean isFirstLocationCheck);

    void onBackButtonPressed();

    void onAboutPressed();

    void onLoyaltyPointsGained(int points);

    boolean isLoggedIn();

    void onRateAppDialogSuccess();

    void onRateAppDialogFailure();

    void onRateAppDialogDelay();

    void onToolbarTitlePressed();

    void onAddressHeaderPressed();

    void onIndustryFilterPressed();

    void onCloseIndustryFilterPressed();

    String getNearbyToolbarTitle();

    /**
     * onIndustryFilterActive and onIndustryFilterInactive report changes to the filter state,
     * which isIndustryFilterActive then reports back.
     */
    void onIndustryFilterActive(String industryName);

    void onIndustryFilterInactive();

    boolean isIndustryFilterActive();

    void onNewVersionDialogFailure();

    void onNewVersionDialogSuccess();

    void onNotificationSettingsTutorialTargetViewPressed();

    void onShoppingListSharePressed();

    void onShoppingListTutorialPressed();

    void onActivityResult(boolean isCallbackManagerHandled, int requestCode);

    void onStaticPagePressed(int position);

    void onTutorialShown();

    void onNotificationCenterSettingsPressed();
}
