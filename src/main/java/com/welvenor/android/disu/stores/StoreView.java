/*
 * Declares what a store screen must support for the code that drives it. That code can fill the
 * store header, the offer list and the new, offer and catalogue tabs, and switch between those
 * tabs. It can show progress, errors and subscription state, and open other screens, the map, a
 * browser or a phone call. Two methods report back to the caller: startCallIfAvailable returns a
 * boolean and isTablet10 tells the caller which tablet layout applies. It extends BaseView, so
 * implementations also carry that interface's contract.
 */
package com.welvenor.android.disu.stores;

import android.location.Location;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface StoreView extends BaseView {
    void initHeaderView(Store store,
                        Location lastUserLocation,
                        boolean isStoreOpened,
                        boolean showDistance,
                        Locale locale);

    void toggleWorkingHours();

    /**
     * Takes the offers together with the targeting, device and location context needed to build
     * the list in a single call.
     */
    void setupList(List<Content> offers,
                   boolean isCatalogueTabVisible,
                   AdServerTargeting adServerTargeting,
                   boolean isTablet,
                   Locale locale,
                   Location location);

    void setupNewTab(List<Content> newOffers,
                     boolean isTablet10);

    void setupOfferTab(List<Content> offers,
                       boolean hasShoppingList);

    void setupCatalogueTab(List<Content> catalogues,
                           boolean isTablet10);

    void openFirstActiveTab();

    void openNewTab();

    void openOfferTab();

    void openCatalogueTab();

    void showProgress();

    void hideProgress();

    void changeSubscriptionState(boolean subscriptionState);

    /**
     * Receives the number of times the notification tutorial has been shown, so the implementation
     * can decide from that count how to present it.
     */
    void showSubscriptionTutorial(int notificationTutorialShowCount);

    void openSearchScreen();

    void openHomeScreen();

    void openStoreListScreen(Company company);

    void showFilterButton();

    void hideFilterButton();

    /**
     * Longitude comes before latitude here, the reverse of the usual order, so callers must pass
     * them as (lon, lat).
     */
    void openMap(double lon, double lat, String storeName);

    void openStoreFilter(Store store);

    void navigateToShoppingCenterActivity(long addressId);

    void scrollToTop();

    void navigateToCatalogueActivity(long catalogueId);

    void navigateToOfferActivity(long offerId);

    boolean startCallIfAvailable(String phoneNumber);

    void showErrorMessagePhoneUnavailable(String title,
                                          String error);

    void close();

    void showError();

    void refreshSubscriptionState(boolean notificationSubscription);

    void showUnsubscribeInfo();

    void openUrlInBrowser(String url);

    /**
     * Appends further offers to the list already shown, and the flag tells the view whether the
     * last load succeeded.
     */
    void addLoadedOffers(List<Content> contentList,
                         boolean lastLoadedSuccess);

    void hideTabs();

    boolean isTablet10();
}
