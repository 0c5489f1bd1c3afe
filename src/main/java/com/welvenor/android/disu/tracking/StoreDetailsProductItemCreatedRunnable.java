/*
 * Captures an AggregateTracker and the Product of a store-details item as that item is created,
 * and on run forwards both to AggregateTracker._lambda$onStoreDetailsProductItemCreated$2.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Product;

final class StoreDetailsProductItemCreatedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * Stored as a reference, with no null check.
     */
    private final Product product;

    private StoreDetailsProductItemCreatedRunnable(AggregateTracker tracker, Product product) {
        this.tracker = tracker;
        this.product = product;
    }

    public static Runnable create(AggregateTracker tracker, Product product) {
        return new StoreDetailsProductItemCreatedRunnable(tracker, product);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStoreDetailsProductItemCreated$2(tracker, product);
    }
}
