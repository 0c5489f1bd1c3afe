/*
 * Captures a tracker and a Store for a phone press on store details; run forwards both to a static
 * AggregateTracker method whenever it runs.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class OnStoreDetailsPhonePressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    private OnStoreDetailsPhonePressedRunnable(AggregateTracker tracker, Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    /**
     * There is no null check, so a null store is passed on as is.
     */
    public static Runnable create(AggregateTracker tracker, Store store) {
        return new OnStoreDetailsPhonePressedRunnable(tracker, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsPhonePressed$9(tracker, store);
    }
}
