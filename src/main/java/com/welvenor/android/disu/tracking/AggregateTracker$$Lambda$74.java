/*
 * Captures an AggregateTracker, an int position and a ShoppingCenter, then on run passes them in
 * that order to AggregateTracker._lambda$onShoppingCenterScreenOfferPressed$73.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$74 implements Runnable {
    private final AggregateTracker arg$1;
    /**
     * The position is a primitive, so it is copied at creation. For example, a caller that builds
     * this with 3 and then changes its own variable to 4 still gets 3 passed.
     */
    private final int arg$2;
    private final ShoppingCenter arg$3;

    private AggregateTracker$$Lambda$74(AggregateTracker aggregateTracker, int position, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = position;
        this.arg$3 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, int position, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$74(aggregateTracker, position, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenOfferPressed$73(this.arg$1, this.arg$2, this.arg$3);
    }
}
