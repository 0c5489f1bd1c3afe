/*
 * Lists what the presenter asks of the shopping center screen: navigation, external actions,
 * loading and error states, paged lists and subscription controls. initializeView carries
 * everything from one successful load, and addLoadedContent and addLoadedStores append later pages
 * along with whether more remain.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.location.Location;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BaseView;
import com.welvenor.android.disu.tracking.enums.PageView;

import java.util.List;
import java.util.Locale;

interface ShoppingCenterView extends BaseView {
    /**
     * Marker for a missing id; init(view, id) closes the screen when it receives this value.
     */
    long SHOPPING_CENTER_ID_INVALID = -1;

    boolean isTablet10();

    void close();

    void navigateToStoreScreen(long storeId);

    void navigateToHomeScreen();

    void openUrlInBrowser(String url);

    /**
     * Returning false makes the presenter show showErrorMessagePhoneUnavailable.
     */
    boolean startCallIfAvailable(String phoneNumber);

    void addLoadedContent(List<Content> content, boolean hasMore);

    void addLoadedStores(List<Store> stores, boolean hasMore);

    void openMap(double latitude, double longitude, String shortAddress);

    void navigateToGalleryScreen(Gallery gallery, long shoppingCenterId, PageView pageView, int mediaPosition);

    void navigateToOfferScreen(long id);

    void navigateToCatalogueScreen(long id);

    void navigateToAllStoresScreen(ShoppingCenter shoppingCenter);

    void navigateToSearchScreen();

    /**
     * Called on resume with the state stored in the controller, while changeSubscriptionState
     * follows a user toggle.
     */
    void refreshSubscriptionState(boolean shoppingCenterSubscribed);

    void changeSubscriptionState(boolean newState);

    /**
     * The presenter passes 1000 for the automatic tutorial and 0 when the label is tapped.
     */
    void showSubscriptionTutorial(int tutorialAnimationDelay);

    void showErrorMessagePhoneUnavailable(String name, String phoneNumber);

    void showProgress();

    void showError();

    void showUnsubscribeInfoDialog();

    void initializeView(ShoppingCenter shoppingCenter,
                        List<Content> content,
                        boolean hasMoreContent,
                        List<Store> stores,
                        boolean hasMoreStores,
                        Location location,
                        boolean isPageWithAds,
                        boolean subscribed,
                        AdServerTargeting adServerTargeting,
                        Locale locale
    );
}
