/*
 * Defers a call to AggregateTracker._lambda$onStoreDetailsViewOnMapPressed$7 by storing the
 * AggregateTracker and Store it needs.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final /* synthetic */ class AggregateTracker$$Lambda$8 implements Runnable {
    private final AggregateTracker arg$1;
    private final Store arg$2;

    private AggregateTracker$$Lambda$8(AggregateTracker aggregateTracker, Store store) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = store;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Store store) {
        return new AggregateTracker$$Lambda$8(aggregateTracker, store);
    }

    /**
     * Forwards the stored values by position, tracker then store, with nothing checked in between.
     */
    public void run() {
        AggregateTracker._lambda$onStoreDetailsViewOnMapPressed$7(this.arg$1, this.arg$2);
    }
}
