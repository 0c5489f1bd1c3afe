/*
 * Captures an AggregateTracker, a StoreTab and a Store, then on run passes them as tracker, tab,
 * store to AggregateTracker._lambda$onStoreDetailsTabChange$1.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.stores.StoreTab;

final class StoreDetailsTabChangeRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final StoreTab tab;
    private final Store store;

    /**
     * Tab comes before store here, in create and in run. The types differ, so a mismatched order
     * fails to compile.
     */
    private StoreDetailsTabChangeRunnable(AggregateTracker tracker, StoreTab tab, Store store) {
        this.tracker = tracker;
        this.tab = tab;
        this.store = store;
    }

    public static Runnable create(AggregateTracker tracker, StoreTab tab, Store store) {
        return new StoreDetailsTabChangeRunnable(tracker, tab, store);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsTabChange$1(tracker, tab, store);
    }
}
