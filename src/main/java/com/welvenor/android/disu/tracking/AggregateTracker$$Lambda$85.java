/*
 * Keeps an AggregateTracker and a Product until run, then calls
 * AggregateTracker._lambda$onSearchScreenProductShown$84 with both.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Product;

final /* synthetic */ class AggregateTracker$$Lambda$85 implements Runnable {
    private final AggregateTracker arg$1;
    private final Product arg$2;

    private AggregateTracker$$Lambda$85(AggregateTracker aggregateTracker, Product product) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = product;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Product product) {
        return new AggregateTracker$$Lambda$85(aggregateTracker, product);
    }

    /**
     * Exceptions thrown by the target are not caught here and reach the caller of run.
     */
    public void run() {
        AggregateTracker._lambda$onSearchScreenProductShown$84(this.arg$1, this.arg$2);
    }
}
