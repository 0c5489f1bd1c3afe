/*
 * Stores an AggregateTracker, an int position and an Offer, and on run forwards them in that order
 * to AggregateTracker._lambda$onSearchScreenOfferPressed$81.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final /* synthetic */ class AggregateTracker$$Lambda$82 implements Runnable {
    private final AggregateTracker arg$1;
    /**
     * Copied by value at creation, so the position the target sees is the one given to
     * lambdaFactory$.
     */
    private final int arg$2;
    private final Offer arg$3;

    private AggregateTracker$$Lambda$82(AggregateTracker aggregateTracker, int position, Offer offer) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = position;
        this.arg$3 = offer;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, int position, Offer offer) {
        return new AggregateTracker$$Lambda$82(aggregateTracker, position, offer);
    }

    public void run() {
        AggregateTracker._lambda$onSearchScreenOfferPressed$81(this.arg$1, this.arg$2, this.arg$3);
    }
}
