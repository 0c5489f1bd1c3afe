/*
 * Declares what the store list presenter asks of its screen: header setup for a company or a
 * shopping center, filling and extending the all and opened store lists, switching between the
 * loading, list and error states, and navigation.
 */
package com.welvenor.android.disu.stores.list;

import android.location.Location;

import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

/* package */ interface StoreListView extends BaseView {

    void close();

    void showLoadingView();

    void showStoreList();

    void setupCompanyInfo(Company company);

    /**
     * StoreListPresenterImpl passes each list's more-pages flag in the boolean that follows it.
     */
    void setupCompanyStoreList(List<Store> allStores,
                               boolean hasloadedAll,
                               List<Store> openedStores,
                               boolean hasLoadedOpened);

    void setupShoppingCenterInfo(ShoppingCenter shoppingCenter, Location location, Locale locale);

    void setupShoppingCenterStoreList(List<Store> allStores,
                                      boolean hasloadedAll,
                                      List<Store> openedStores,
                                      boolean hasLoadedOpened);

    void openStoreActivity(long id);

    void showErrorView();

    /**
     * hasMoreData is the hasMore value of the page that was just loaded.
     */
    void addMoreAllStores(List<Store> data, boolean hasMoreData);

    void addMoreOpenedStores(List<Store> data, boolean hasMoreData);
}
