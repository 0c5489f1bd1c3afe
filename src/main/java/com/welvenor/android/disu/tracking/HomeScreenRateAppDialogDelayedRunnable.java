/*
 * Defers the rate-app-delayed call: the tracker given to create is kept in a final field and
 * passed to AggregateTracker._lambda$onHomeScreenRateAppDialogDelayed$23 each time run is called.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenRateAppDialogDelayedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenRateAppDialogDelayedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenRateAppDialogDelayedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenRateAppDialogDelayed$23(tracker);
    }
}
