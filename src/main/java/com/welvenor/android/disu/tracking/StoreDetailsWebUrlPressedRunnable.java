/*
 * Holds an AggregateTracker and a Store and, on run, calls
 * AggregateTracker._lambda$onStoreDetailsWebUrlPressed$15 with both. No URL is captured here, only
 * the Store.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class StoreDetailsWebUrlPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    private StoreDetailsWebUrlPressedRunnable(AggregateTracker tracker,
        Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new StoreDetailsWebUrlPressedRunnable(tracker, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsWebUrlPressed$15(tracker, store);
    }
}
