/*
 * Stores an AggregateTracker and a ShoppingCenter and, when run, forwards them to
 * AggregateTracker._lambda$onShoppingCenterScreenShowAllStoresPressed$71.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$72 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$72(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    /**
     * Creates a fresh instance on every call, so two calls with the same arguments yield distinct
     * Runnable objects.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$72(aggregateTracker, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenShowAllStoresPressed$71(this.arg$1, this.arg$2);
    }
}
