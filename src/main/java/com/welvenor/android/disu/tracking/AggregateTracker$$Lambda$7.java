/*
 * Defers a call to AggregateTracker._lambda$onStoreDetailsBackPressed$6 by keeping the
 * AggregateTracker and Store it needs until run is invoked.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final /* synthetic */ class AggregateTracker$$Lambda$7 implements Runnable {
    private final AggregateTracker arg$1;
    private final Store arg$2;

    private AggregateTracker$$Lambda$7(AggregateTracker aggregateTracker, Store store) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = store;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Store store) {
        return new AggregateTracker$$Lambda$7(aggregateTracker, store);
    }

    /**
     * Passes the stored tracker and store by position, so a null store reaches the target
     * unchanged.
     */
    public void run() {
        AggregateTracker._lambda$onStoreDetailsBackPressed$6(this.arg$1, this.arg$2);
    }
}
