/*
 * Holds an AggregateTracker and the Industry being closed, and on run calls
 * AggregateTracker._lambda$onNearbyScreenCloseIndustryPressed$33 with both.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Industry;

final class NearbyScreenCloseIndustryPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Industry industry;

    /**
     * Private, so outside code goes through create, which returns only the Runnable interface.
     * Each call to run forwards the same industry again.
     */
    private NearbyScreenCloseIndustryPressedRunnable(AggregateTracker tracker, Industry industry) {
        this.tracker = tracker;
        this.industry = industry;
    }

    public static Runnable create(AggregateTracker tracker, Industry industry) {
        return new NearbyScreenCloseIndustryPressedRunnable(tracker, industry);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenCloseIndustryPressed$33(tracker, industry);
    }
}
