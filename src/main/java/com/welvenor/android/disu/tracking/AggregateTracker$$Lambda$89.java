/*
 * Bundles an AggregateTracker, an Offer and a Facility as a Runnable that calls
 * AggregateTracker._lambda$onOfferScreenSharePressed$88 with them when run.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

/**
 * All three fields are final and set once by the private constructor, so the stored references
 * never change after lambdaFactory$ returns.
 */
final /* synthetic */ class AggregateTracker$$Lambda$89 implements Runnable {
    private final AggregateTracker arg$1;
    private final Offer arg$2;
    private final Facility arg$3;

    private AggregateTracker$$Lambda$89(AggregateTracker aggregateTracker, Offer offer, Facility facility) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = offer;
        this.arg$3 = facility;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Offer offer, Facility facility) {
        return new AggregateTracker$$Lambda$89(aggregateTracker, offer, facility);
    }

    public void run() {
        AggregateTracker._lambda$onOfferScreenSharePressed$88(this.arg$1, this.arg$2, this.arg$3);
    }
}
