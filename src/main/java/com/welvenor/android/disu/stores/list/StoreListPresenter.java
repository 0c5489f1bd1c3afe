/*
 * Declares the actions a store list screen reports to its presenter: opening for a shopping center
 * or a company, retry, back, tab and item presses, and paging of the two store lists.
 */
package com.welvenor.android.disu.stores.list;

import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

/* package */ interface StoreListPresenter extends LifecyclePresenter<StoreListView> {

    void init(StoreListView view, ShoppingCenter shoppingCenter);

    void init(StoreListView view, Company company);

    void onRetryPressed();

    void onPageChanged(int pageNumber);

    void onStoreListItemPressed(int pageNumber, Store store);

    void onBackPressed();

    void onLoadMoreAllStores();

    /**
     * Each loading flag and has-loaded check pairs with the matching onLoadMore call.
     */
    boolean isLoadingAllStores();

    boolean hasLoadedAllStores();

    void onLoadMoreOpenedStores();

    boolean isLoadingOpenedStores();

    boolean hasLoadedOpenedStores();
}
