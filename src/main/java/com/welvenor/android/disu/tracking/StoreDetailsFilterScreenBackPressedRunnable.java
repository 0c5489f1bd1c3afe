/*
 * Holds an AggregateTracker and the Store whose filter screen was left by a back press, and on run
 * passes both to AggregateTracker._lambda$onStoreDetailsFilterScreenBackPressed$18.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class StoreDetailsFilterScreenBackPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * Fixed at create, so run always forwards this same Store.
     */
    private final Store store;

    private StoreDetailsFilterScreenBackPressedRunnable(AggregateTracker tracker, Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new StoreDetailsFilterScreenBackPressedRunnable(tracker, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsFilterScreenBackPressed$18(tracker, store);
    }
}
