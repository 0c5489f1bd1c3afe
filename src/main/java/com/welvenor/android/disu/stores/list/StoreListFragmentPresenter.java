/*
 * Presenter contract for the store list fragment: start with a first batch and a has-more flag,
 * then take further batches through onAddStores.
 */
package com.welvenor.android.disu.stores.list;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BasePresenter;

import java.util.List;

interface StoreListFragmentPresenter extends BasePresenter<StoreListFragmentView> {
    void init(StoreListFragmentView view, List<Store> stores, boolean hasMore);

    void onAddStores(List<Store> stores, boolean hasMore);
}
