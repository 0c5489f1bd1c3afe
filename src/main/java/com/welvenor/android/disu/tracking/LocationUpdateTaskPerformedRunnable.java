/*
 * Keeps an AggregateTracker so the location-update-task call can run later: run passes the tracker
 * to AggregateTracker._lambda$onLocationUpdateTaskPerformed$153 and returns nothing.
 */
package com.welvenor.android.disu.tracking;

final class LocationUpdateTaskPerformedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private LocationUpdateTaskPerformedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new LocationUpdateTaskPerformedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onLocationUpdateTaskPerformed$153(tracker);
    }
}
