/*
 * Holds an AggregateTracker and a ShoppingCenter until run, then passes both to
 * AggregateTracker._lambda$onShoppingCenterScreenBackPressed$78.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

/**
 * Instances can only come from lambdaFactory$, because the constructor is private.
 */
final /* synthetic */ class AggregateTracker$$Lambda$79 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$79(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$79(aggregateTracker, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenBackPressed$78(this.arg$1, this.arg$2);
    }
}
