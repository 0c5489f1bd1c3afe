/*
 * Wraps an AggregateTracker so the confirm-current-location call can run later: run forwards the
 * tracker to AggregateTracker._lambda$onHomeScreenConfirmCurrentLocationConfirmed$24.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenConfirmCurrentLocationConfirmedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenConfirmCurrentLocationConfirmedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenConfirmCurrentLocationConfirmedRunnable(tracker);
    }

    @Override public void run() {
        // Each call to run forwards again, and nothing here prevents repeated runs.
        AggregateTracker._lambda$onHomeScreenConfirmCurrentLocationConfirmed$24(tracker);
    }
}
