/*
 * Holds an AggregateTracker and an Offer until run, then passes them to
 * AggregateTracker._lambda$onOfferScreenSearchPressed$91.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final /* synthetic */ class AggregateTracker$$Lambda$92 implements Runnable {
    private final AggregateTracker arg$1;
    private final Offer arg$2;

    private AggregateTracker$$Lambda$92(AggregateTracker aggregateTracker, Offer offer) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = offer;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Offer offer) {
        return new AggregateTracker$$Lambda$92(aggregateTracker, offer);
    }

    /**
     * Running it more than once repeats the same call with the same two values.
     */
    public void run() {
        AggregateTracker._lambda$onOfferScreenSearchPressed$91(this.arg$1, this.arg$2);
    }
}
