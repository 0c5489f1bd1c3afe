/*
 * Wraps an AggregateTracker so the industry-filter press can run later: run calls
 * AggregateTracker._lambda$onNearbyScreenIndustryFilterPressed$28 with the tracker captured by
 * create.
 */
package com.welvenor.android.disu.tracking;

final class NearbyScreenIndustryFilterPressedRunnable implements Runnable {

    private final AggregateTracker tracker;

    private NearbyScreenIndustryFilterPressedRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new NearbyScreenIndustryFilterPressedRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenIndustryFilterPressed$28(tracker);
    }
}
