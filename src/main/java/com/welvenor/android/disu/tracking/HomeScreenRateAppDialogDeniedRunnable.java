/*
 * Binds an AggregateTracker to a Runnable whose run forwards it to
 * AggregateTracker._lambda$onHomeScreenRateAppDialogDenied$22. The tracker is fixed at creation
 * and cannot change afterwards.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenRateAppDialogDeniedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenRateAppDialogDeniedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenRateAppDialogDeniedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenRateAppDialogDenied$22(tracker);
    }
}
