/*
 * Holds an AggregateTracker, a position and a ShoppingCenter, and on run forwards them, tracker
 * first, to AggregateTracker._lambda$onShoppingCenterScreenCataloguePressed$74.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$75 implements Runnable {
    private final AggregateTracker arg$1;
    /**
     * Any int is accepted, including negatives; no range check happens before the value reaches
     * the target.
     */
    private final int arg$2;
    private final ShoppingCenter arg$3;

    private AggregateTracker$$Lambda$75(AggregateTracker aggregateTracker, int position, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = position;
        this.arg$3 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, int position, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$75(aggregateTracker, position, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenCataloguePressed$74(this.arg$1, this.arg$2, this.arg$3);
    }
}
