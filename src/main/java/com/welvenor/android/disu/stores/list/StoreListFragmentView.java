/*
 * View contract driven by the fragment presenter: setupStoreList builds the list once with
 * location and locale, and addStores appends later batches.
 */
package com.welvenor.android.disu.stores.list;

import android.location.Location;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface StoreListFragmentView extends BaseView {
    void setupStoreList(List<Store> list, Location location, boolean hasMore, Locale locale);

    void addStores(final List<Store> stores, boolean hasMore);
}
