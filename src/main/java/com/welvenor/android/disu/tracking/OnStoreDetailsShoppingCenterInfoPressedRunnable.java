/*
 * Holds a tracker and a Store for a press on the shopping center info of store details; run passes
 * both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class OnStoreDetailsShoppingCenterInfoPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    /**
     * It takes the Store, not a ShoppingCenter, so the tracker method gets the store itself.
     */
    private OnStoreDetailsShoppingCenterInfoPressedRunnable(AggregateTracker tracker, Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new OnStoreDetailsShoppingCenterInfoPressedRunnable(tracker, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsShoppingCenterInfoPressed$10(tracker, store);
    }
}
