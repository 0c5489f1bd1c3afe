/*
 * The filter-screen-shown counterpart of the back-press runnable: the AggregateTracker and Store
 * given to create go to AggregateTracker._lambda$onStoreDetailsFilterScreenShown$17 whenever run
 * is called.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class StoreDetailsFilterScreenShownRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    private StoreDetailsFilterScreenShownRunnable(AggregateTracker tracker, Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new StoreDetailsFilterScreenShownRunnable(tracker, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsFilterScreenShown$17(tracker, store);
    }
}
