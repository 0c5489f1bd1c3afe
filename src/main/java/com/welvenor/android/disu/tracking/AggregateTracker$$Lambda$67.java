/*
 * Bundles an AggregateTracker with a ShoppingCenter as a Runnable. Running it later calls
 * AggregateTracker._lambda$onShoppingCenterScreenSearchPressed$66 with those two values, tracker
 * first.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$67 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$67(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance. It stores
     * the references as given, with no null check.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$67(aggregateTracker, shoppingCenter);
    }

    /**
     * Each call reuses the same captured pair, so running it twice makes two identical calls.
     */
    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenSearchPressed$66(this.arg$1, this.arg$2);
    }
}
