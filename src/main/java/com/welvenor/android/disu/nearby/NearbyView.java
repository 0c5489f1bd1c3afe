/*
 * Operations the presenter drives on the nearby screen. They switch between the loading, error and
 * content layouts, draw the super content and the facility list, and manage the header tabs, the
 * location and the industry filter label. They also control paging and the smart banner, and open
 * the detail screens for stores, shopping centers, offers and catalogues.
 */
package com.welvenor.android.disu.nearby;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import java.util.List;
import java.util.Locale;

interface NearbyView {

    void showLoadingLayout();

    void showErrorLayout();

    void showNearbyLayout();

    void scrollToTop();

    void scrollNearbyStoresToTop();

    void refreshNearbyFacilities();

    void notifyIndustryFilterInactive();

    void notifyIndustryFilterActive(String industryName);

    void showIndustryFilterButton();

    /**
     * The presenter sets this after drawing, since a snapshot with no featured stores can force
     * the tab to ALL.
     */
    void setNearbyStoresHeaderSelectedTab(NearbyTab tab);

    void setNearbyStoresHeaderTabsVisibility(boolean visible);

    void resetNearbyStoresHeader();

    void refreshNearbyFacilitiesHeaderLocation(LocationController locationController,
                                               UserLocationsController userLocationsController);

    /**
     * Shows the list of nearby stores
     *
     * @param nearbyFacilities List of stores returned by the API
     * @param tab the tab that was opened
     */
    void showNearbyFacilities(List<Content> nearbyFacilities, NearbyTab tab, LocationController locationController, Locale locale);

    /**
     * Appends one page to the list already shown; the presenter calls it only while that page's
     * tab is current.
     */
    void addNearbyFacilitiesData(List<Content> facilities);

    /**
     * Hides the super items view
     */
    void hideSuperItems();

    /**
     * Show super items that were returned by the API
     */
    void showSuperContent(List<SuperContent> superContents, Tracker tracker);

    /**
     * Shows the message that no superoffers were returned by the API
     */
    void showErrorMessageNoSuperOffers();

    void notifyAddressHeaderPressed();

    /**
     * The presenter unbinds paging before an industry change, and binds it again once the new data
     * is drawn.
     */
    void unbindNearbyFacilitiesPagination();

    void bindNearbyFacilitiesPagination();

    /**
     * Called after each bind and each page, with whether the shown tab has more pages.
     */
    void refreshNearbyFacilitiesPagination(boolean canLoadMore);

    void loadSmartBanner();

    void setupSmartBanner(AdServerTargeting adServerTargeting);

    /**
     * requestCode comes back with the result in onActivityResult, and the presenter passes 40.
     */
    void openIndustryFilterView(Industry industry, int requestCode);

    void openLocationsTab();

    void openStoreScreen(Store store);

    void openShoppingCenterScreen(ShoppingCenter shoppingCenter);

    void openOfferScreen(Offer offer);

    void openCatalogueScreen(Catalogue catalogue);
}
