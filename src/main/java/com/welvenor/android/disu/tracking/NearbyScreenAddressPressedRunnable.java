/*
 * Stores an AggregateTracker when created and, whenever run is called, hands it to
 * AggregateTracker._lambda$onNearbyScreenAddressPressed$34. No other state is kept.
 */
package com.welvenor.android.disu.tracking;

final class NearbyScreenAddressPressedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private NearbyScreenAddressPressedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new NearbyScreenAddressPressedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenAddressPressed$34(tracker);
    }
}
