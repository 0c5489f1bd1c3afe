/*
 * Captures a tracker and the Store whose details screen was shown; run passes both to a static
 * AggregateTracker method, once per call.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class OnStoreDetailsShownRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    /**
     * Both references are kept exactly as given.
     */
    private OnStoreDetailsShownRunnable(AggregateTracker tracker, Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new OnStoreDetailsShownRunnable(tracker, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsShown$0(tracker, store);
    }
}
