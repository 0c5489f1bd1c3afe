/*
 * Defers a nearby-refresh call: create fixes an AggregateTracker, a NearbyTab and an Industry, and
 * run forwards them as tracker, tab, industry to
 * AggregateTracker._lambda$onNearbyScreenRefreshed$30.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.nearby.NearbyTab;

final class NearbyScreenRefreshedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final NearbyTab tab;
    private final Industry industry;

    /**
     * Tab comes before industry here, in create and in run. The two have different types, so a
     * mismatched order fails to compile.
     */
    private NearbyScreenRefreshedRunnable(AggregateTracker tracker, NearbyTab tab,
        Industry industry) {
        this.tracker = tracker;
        this.tab = tab;
        this.industry = industry;
    }

    public static Runnable create(AggregateTracker tracker, NearbyTab tab, Industry industry) {
        return new NearbyScreenRefreshedRunnable(tracker, tab, industry);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenRefreshed$30(tracker, tab, industry);
    }
}
