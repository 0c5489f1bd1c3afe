/*
 * Sorts each batch of stores by distance from the user and pushes it to the view. init keeps the
 * view and sets up the list with the current location and locale. onAddStores sorts a new batch
 * and appends it. Because sorting happens per batch, the full list is ordered only within each
 * batch, not across batches.
 */
package com.welvenor.android.disu.stores.list;

import android.location.Location;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.location.LocationController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

class StoreListFragmentPresenterImpl implements StoreListFragmentPresenter {
    /**
     * Set only by init, and onAddStores uses it, so init must run first.
     */
    private StoreListFragmentView view;

    private final LocationController locationController;
    private final LocaleController localeController;

    @Inject
    StoreListFragmentPresenterImpl(LocationController locationController, LocaleController localeController) {
        this.locationController = locationController;
        this.localeController = localeController;
    }

    @Override
    public void init(final StoreListFragmentView view) {
        init(view, new ArrayList<>(), false);
    }

    @Override
    public void init(final StoreListFragmentView view, final List<Store> stores, final boolean hasMore) {
        this.view = view;
        // Sorts the given list in place; the view then keeps that same list object.
        sortStores(stores);
        view.setupStoreList(stores, locationController.getLocation(), hasMore, localeController.getLocale());
    }

    @Override
    public void onAddStores(List<Store> stores, boolean hasMore) {
        sortStores(stores);
        view.addStores(stores, hasMore);
    }


    // Sorts stores by distance from the user's location, nearest first.
    private void sortStores(List<Store> list) {
        Collections.sort(list, new Comparator<Store>() {
            // User coordinates are read once per sort, when the comparator is built, so every
            // comparison in that sort uses the same point.
            double userLat = locationController.getLocationLatitude();
            double userLng = locationController.getLocationLongitude();

            @Override
            public int compare(Store lhs, Store rhs) {
                // distanceBetween writes the distance in metres to index 0 and bearings after it;
                // only index 0 is used here.
                float[] lhsDistanceArray = new float[5];
                Location.distanceBetween(userLat, userLng, lhs.getLatitude(), lhs.getLongitude(),
                        lhsDistanceArray);
                float[] rhsDistanceArray = new float[5];
                Location.distanceBetween(userLat, userLng, rhs.getLatitude(), rhs.getLongitude(),
                        rhsDistanceArray);
                Float lhsDistance = lhsDistanceArray[0];
                Float rhsDistance = rhsDistanceArray[0];

                // Ascending Float order puts, e.g., a store 120 m away before one 850 m away, so
                // the nearest comes first.
                return lhsDistance.compareTo(rhsDistance);
            }
        });
    }
}
