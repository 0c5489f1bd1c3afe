/*
 * Keeps an AggregateTracker and a Store until run, then hands them to
 * AggregateTracker._lambda$onStoreDetailShowAllStoresPressed$8.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

final /* synthetic */ class AggregateTracker$$Lambda$9 implements Runnable {
    private final AggregateTracker arg$1;
    private final Store arg$2;

    private AggregateTracker$$Lambda$9(AggregateTracker aggregateTracker, Store store) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = store;
    }

    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, Store store) {
        return new AggregateTracker$$Lambda$9(aggregateTracker, store);
    }

    /**
     * The call runs synchronously on whichever thread invokes run, passing tracker then store.
     */
    public void run() {
        AggregateTracker._lambda$onStoreDetailShowAllStoresPressed$8(this.arg$1, this.arg$2);
    }
}
