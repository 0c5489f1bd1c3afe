/*
 * Captures an AggregateTracker, a boolean and a ShoppingCenter, and on run hands them in that
 * order to AggregateTracker._lambda$onShoppingCenterScreenSubscriptionStateChanged$76.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;

final /* synthetic */ class AggregateTracker$$Lambda$77 implements Runnable {
    private final AggregateTracker arg$1;
    /**
     * The flag's value is fixed when the factory runs. A true passed in stays true for every later
     * run, whatever the caller's variable becomes.
     */
    private final boolean arg$2;
    private final ShoppingCenter arg$3;

    private AggregateTracker$$Lambda$77(AggregateTracker aggregateTracker, boolean subscribed, ShoppingCenter shoppingCenter) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = subscribed;
        this.arg$3 = shoppingCenter;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, boolean subscribed, ShoppingCenter shoppingCenter) {
        return new AggregateTracker$$Lambda$77(aggregateTracker, subscribed, shoppingCenter);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenSubscriptionStateChanged$76(this.arg$1, this.arg$2, this.arg$3);
    }
}
