/*
 * Defers a subscription-label press: create stores an AggregateTracker and a Store, and run passes
 * them, tracker first, to AggregateTracker._lambda$onStoreDetailsSubscriptionLabelPressed$16.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class StoreDetailsSubscriptionLabelPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    private StoreDetailsSubscriptionLabelPressedRunnable(AggregateTracker tracker,
        Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new StoreDetailsSubscriptionLabelPressedRunnable(tracker, store);
    }

    /**
     * Each call forwards again with the same Store, and the class keeps no record of earlier runs.
     */
    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsSubscriptionLabelPressed$16(tracker, store);
    }
}
