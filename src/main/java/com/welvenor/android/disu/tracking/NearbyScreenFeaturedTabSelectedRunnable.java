/*
 * Works like the all-tab runnable but for the featured tab: the AggregateTracker and Industry
 * given to create are passed on run to
 * AggregateTracker._lambda$onNearbyScreenFeaturedTabSelected$31.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Industry;

final class NearbyScreenFeaturedTabSelectedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * Stored by reference without a null check, so whatever was passed to create is exactly what
     * run forwards.
     */
    private final Industry industry;

    private NearbyScreenFeaturedTabSelectedRunnable(AggregateTracker tracker, Industry industry) {
        this.tracker = tracker;
        this.industry = industry;
    }

    public static Runnable create(AggregateTracker tracker, Industry industry) {
        return new NearbyScreenFeaturedTabSelectedRunnable(tracker, industry);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenFeaturedTabSelected$31(tracker, industry);
    }
}
