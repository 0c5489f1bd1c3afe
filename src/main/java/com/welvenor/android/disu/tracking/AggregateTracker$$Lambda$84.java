/*
 * Holds an AggregateTracker, a position and a Facility and, when run, hands them in that order to
 * AggregateTracker._lambda$onSearchScreenFacilityPressed$83.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;

final /* synthetic */ class AggregateTracker$$Lambda$84 implements Runnable {
    private final AggregateTracker arg$1;
    private final int arg$2;
    private final Facility arg$3;

    private AggregateTracker$$Lambda$84(AggregateTracker aggregateTracker, int position, Facility facility) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = position;
        this.arg$3 = facility;
    }

    /**
     * Builds a new instance per call and checks neither range nor null before storing.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, int position, Facility facility) {
        return new AggregateTracker$$Lambda$84(aggregateTracker, position, facility);
    }

    public void run() {
        AggregateTracker._lambda$onSearchScreenFacilityPressed$83(this.arg$1, this.arg$2, this.arg$3);
    }
}
