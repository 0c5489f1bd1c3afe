/*
 * Holds an AggregateTracker, a NearbyTab and an Industry from create and, on run, passes them to
 * AggregateTracker._lambda$onNearbyScreenShown$29. Its fields and argument order match
 * NearbyScreenRefreshedRunnable.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.nearby.NearbyTab;

final class NearbyScreenShownRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final NearbyTab tab;
    private final Industry industry;

    private NearbyScreenShownRunnable(AggregateTracker tracker, NearbyTab tab,
        Industry industry) {
        this.tracker = tracker;
        this.tab = tab;
        this.industry = industry;
    }

    public static Runnable create(AggregateTracker tracker, NearbyTab tab, Industry industry) {
        return new NearbyScreenShownRunnable(tracker, tab, industry);
    }

    /**
     * Repeated runs forward the same tab and industry each time.
     */
    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenShown$29(tracker, tab, industry);
    }
}
