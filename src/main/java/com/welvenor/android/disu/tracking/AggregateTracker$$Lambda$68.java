/*
 * Holds an AggregateTracker and a ShoppingCenter and, when run, hands both to
 * AggregateTracker._lambda$onShoppingCenterScreenPhonePressed$67, tracker then center.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$68 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;

    private AggregateTracker$$Lambda$68(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
    }

    /**
     * Nothing is called at this point; the target method runs only once run is invoked on the
     * returned object.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$68(aggregateTracker, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenPhonePressed$67(this.arg$1, this.arg$2);
    }
}
