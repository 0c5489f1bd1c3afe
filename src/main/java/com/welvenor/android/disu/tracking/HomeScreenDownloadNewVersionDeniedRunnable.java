/*
 * Holds an AggregateTracker until run, then passes it to
 * AggregateTracker._lambda$onHomeScreenDownloadNewVersionDenied$27. create returns the instance
 * typed only as Runnable, so callers see nothing but run.
 */
package com.welvenor.android.disu.tracking;

final class HomeScreenDownloadNewVersionDeniedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private HomeScreenDownloadNewVersionDeniedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new HomeScreenDownloadNewVersionDeniedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenDownloadNewVersionDenied$27(tracker);
    }
}
