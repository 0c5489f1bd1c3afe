/*
 * Packages an AggregateTracker and a ShoppingCenter as a Runnable whose run calls
 * AggregateTracker._lambda$onShoppingCenterScreenWorkingHoursExpanded$72 with both.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$73 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$73(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$73(aggregateTracker, shoppingCenter);
    }

    /**
     * Catches nothing, so any exception from the target propagates to whoever calls run.
     */
    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenWorkingHoursExpanded$72(this.arg$1, this.arg$2);
    }
}
