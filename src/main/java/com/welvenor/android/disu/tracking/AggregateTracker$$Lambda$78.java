/*
 * Wraps an AggregateTracker and a ShoppingCenter in a Runnable that calls
 * AggregateTracker._lambda$onShoppingCenterScreenSubscriptionLabelPressed$77 with them when run.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$78 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$78(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    /**
     * The target is reached only when run is called on the returned object, not when this factory
     * returns.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$78(aggregateTracker, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenSubscriptionLabelPressed$77(this.arg$1, this.arg$2);
    }
}
