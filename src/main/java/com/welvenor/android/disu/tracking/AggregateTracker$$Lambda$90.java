/*
 * Captures an AggregateTracker, an Offer and a Facility, and when run forwards them in that order
 * to AggregateTracker._lambda$onOfferScreenPhonePressed$89.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final /* synthetic */ class AggregateTracker$$Lambda$90 implements Runnable {
    private final AggregateTracker arg$1;
    private final Offer arg$2;
    private final Facility arg$3;

    private AggregateTracker$$Lambda$90(AggregateTracker aggregateTracker, Offer offer, Facility facility) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = offer;
        this.arg$3 = facility;
    }

    /**
     * Every call yields a distinct Runnable; no instance is shared or reused between calls.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Offer offer, Facility facility) {
        return new AggregateTracker$$Lambda$90(aggregateTracker, offer, facility);
    }

    public void run() {
        AggregateTracker._lambda$onOfferScreenPhonePressed$89(this.arg$1, this.arg$2, this.arg$3);
    }
}
