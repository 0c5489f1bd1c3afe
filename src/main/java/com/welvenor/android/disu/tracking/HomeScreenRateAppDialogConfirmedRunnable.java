/*
 * Captures an AggregateTracker when created and, on run, hands it to
 * AggregateTracker._lambda$onHomeScreenRateAppDialogConfirmed$21, so the call can be passed
 * anywhere a Runnable is accepted.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenRateAppDialogConfirmedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenRateAppDialogConfirmedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenRateAppDialogConfirmedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenRateAppDialogConfirmed$21(tracker);
    }
}
