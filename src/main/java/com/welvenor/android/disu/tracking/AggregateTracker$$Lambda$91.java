/*
 * Wraps an AggregateTracker and an Offer in a Runnable whose run calls
 * AggregateTracker._lambda$onOfferScreenHomePressed$90 with both.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final /* synthetic */ class AggregateTracker$$Lambda$91 implements Runnable {
    private final AggregateTracker arg$1;
    private final Offer arg$2;

    private AggregateTracker$$Lambda$91(AggregateTracker aggregateTracker, Offer offer) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = offer;
    }

    /**
     * This is the only way to create an instance, since the constructor is private; the values are
     * stored as given.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Offer offer) {
        return new AggregateTracker$$Lambda$91(aggregateTracker, offer);
    }

    public void run() {
        AggregateTracker._lambda$onOfferScreenHomePressed$90(this.arg$1, this.arg$2);
    }
}
