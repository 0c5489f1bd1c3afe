/*
 * Keeps an AggregateTracker and a Product so that running it calls
 * AggregateTracker._lambda$onShoppingCenterScreenProductDisplayed$75 with them.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Product;

final /* synthetic */ class AggregateTracker$$Lambda$76 implements Runnable {
    private final AggregateTracker arg$1;
    private final Product arg$2;

    private AggregateTracker$$Lambda$76(AggregateTracker aggregateTracker, Product product) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = product;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Product product) {
        return new AggregateTracker$$Lambda$76(aggregateTracker, product);
    }

    /**
     * Every run uses the same stored pair, since the fields are final.
     */
    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenProductDisplayed$75(this.arg$1, this.arg$2);
    }
}
