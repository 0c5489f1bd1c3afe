/*
 * Stores an AggregateTracker and an Offer so that running it calls
 * AggregateTracker._lambda$onOfferScreenBackPressed$86 with them.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final /* synthetic */ class AggregateTracker$$Lambda$87 implements Runnable {
    private final AggregateTracker arg$1;
    private final Offer arg$2;

    private AggregateTracker$$Lambda$87(AggregateTracker aggregateTracker, Offer offer) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = offer;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Offer offer) {
        return new AggregateTracker$$Lambda$87(aggregateTracker, offer);
    }

    /**
     * Arguments go through by position, tracker then offer, with no null check.
     */
    public void run() {
        AggregateTracker._lambda$onOfferScreenBackPressed$86(this.arg$1, this.arg$2);
    }
}
