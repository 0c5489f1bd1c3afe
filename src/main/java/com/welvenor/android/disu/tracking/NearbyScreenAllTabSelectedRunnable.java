/*
 * Captures an AggregateTracker and an Industry for the all tab, then on run passes both to
 * AggregateTracker._lambda$onNearbyScreenAllTabSelected$32.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Industry;

final class NearbyScreenAllTabSelectedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * This value is fixed at creation, so selecting a different industry later needs a new
     * instance from create.
     */
    private final Industry industry;

    private NearbyScreenAllTabSelectedRunnable(AggregateTracker tracker, Industry industry) {
        this.tracker = tracker;
        this.industry = industry;
    }

    public static Runnable create(AggregateTracker tracker, Industry industry) {
        return new NearbyScreenAllTabSelectedRunnable(tracker, industry);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenAllTabSelected$32(tracker, industry);
    }
}
