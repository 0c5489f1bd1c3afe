/*
 * Packages an AggregateTracker as a Runnable whose run calls
 * AggregateTracker._lambda$onHomeScreenDownloadNewVersionConfirmed$26 with that same tracker, so
 * the caller decides when the call happens.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenDownloadNewVersionConfirmedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenDownloadNewVersionConfirmedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenDownloadNewVersionConfirmedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenDownloadNewVersionConfirmed$26(tracker);
    }
}
