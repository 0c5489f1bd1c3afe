/*
 * Captures a tracker and a Store for an address press on store details; run passes both to a
 * static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final class OnStoreDetailsAddressPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Store store;

    private OnStoreDetailsAddressPressedRunnable(AggregateTracker tracker, Store store) {
        this.tracker = tracker;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, Store store) {
        return new OnStoreDetailsAddressPressedRunnable(tracker, store);
    }

    /**
     * This shares its Store-only shape with the phone and shopping-center-info runnables, and only
     * the called method differs.
     */
    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsAddressPressed$11(tracker, store);
    }
}
