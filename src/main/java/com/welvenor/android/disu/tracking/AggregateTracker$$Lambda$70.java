/*
 * Keeps an AggregateTracker, a ShoppingCenter and a Store, and on run passes all three, in that
 * order, to AggregateTracker._lambda$onShoppingCenterScreenStorePressed$69.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;

final /* synthetic */ class AggregateTracker$$Lambda$70 implements Runnable {
    private final AggregateTracker arg$1;
    private final ShoppingCenter arg$2;
    private final Store arg$3;

    private AggregateTracker$$Lambda$70(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter, Store store) {
        this.arg$1 = aggregateTracker;
        this.arg$2 = shoppingCenter;
        this.arg$3 = store;
    }

    /**
     * The three values travel unchanged from this factory into the fields and then into the target
     * call, keeping the same order throughout.
     */
    public static Runnable lambdaFactory$(AggregateTracker aggregateTracker, ShoppingCenter shoppingCenter, Store store) {
        return new AggregateTracker$$Lambda$70(aggregateTracker, shoppingCenter, store);
    }

    public void run() {
        AggregateTracker._lambda$onShoppingCenterScreenStorePressed$69(this.arg$1, this.arg$2, this.arg$3);
    }
}
