/*
 * Contract for the store screen's presenter. The view reports taps, menu presses, confirmations,
 * item events and paging requests through these callbacks. hasLoadedAllItems and isLoading let the
 * caller query the loading state.
 */
package com.welvenor.android.disu.stores;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface StorePresenter extends LifecyclePresenter<StoreView> {
    void init(StoreView view, long storeId);
    /**
     * This overload also takes the tab to start on; the two-argument init passes no tab position.
     */
    void init(StoreView view, long storeId, int initialTabPosition);
    void onBackPressed();
    void onMenuItemPressedHome();
    void onMenuItemPressedSearch();
    void onRetryButtonPressed();
    void onSubscriptionPressed();
    void onSubscriptionLabelPressed();
    void onOfferTabPressed();
    void onNewTabPressed();
    void onCatalogueTabPressed();
    void onViewOnMapPressed();
    void onPhonePressed();
    void onStoreWebUrlPressed();
    void onAddressPressed();
    void onShowAllStoresPressed();
    /**
     * confirmed carries the user's answer to the unsubscribe confirmation, so both a yes and a no
     * arrive here.
     */
    void onUnsubscribeConfirmed(boolean confirmed);
    void onFilterPressed();
    void onShoppingCenterInfoPressed();
    void onActionBarPressed();
    void onProductItemViewCreated(final Product product);
    void onCatalogueItemPressed(final int position, final Catalogue catalogue);
    void onOfferItemPressed(final int position, final Offer offer);
    void onLoadMore();
    void onWorkingHoursExpanded();
    void onOpenedFromBuyInStore();

    boolean hasLoadedAllItems();
    boolean isLoading();

}
