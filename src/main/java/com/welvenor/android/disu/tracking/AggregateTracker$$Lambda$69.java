/*
 * Captures an AggregateTracker and a ShoppingCenter so that a later run call forwards them to
 * AggregateTracker._lambda$onShoppingCenterScreenWebPressed$68.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$69 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    /**
     * The fields are final and set only here, so the pair cannot change after the factory returns.
     * The ShoppingCenter is held by reference, not copied.
     */
    private AggregateTracker$$Lambda$69(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$69(aggregateTracker, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenWebPressed$68(this.arg$1, this.arg$2);
    }
}
