/*
 * Turns an AggregateTracker and a ShoppingCenter into a Runnable that, once run, calls
 * AggregateTracker._lambda$onShoppingCenterScreenViewOnMapPressed$70 with them.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$71 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$71(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$71(aggregateTracker, shoppingCenter);
    }

    /**
     * Does nothing else; the target call happens on whichever thread invokes run.
     */
    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenViewOnMapPressed$70(this.arg$1, this.arg$2);
    }
}
