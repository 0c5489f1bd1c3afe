/*
 * Captures an AggregateTracker and a Product when a product view is created, and on run passes
 * both to AggregateTracker._lambda$onNearbyScreenProductViewCreated$35.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Product;

final class NearbyScreenProductViewCreatedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * The Product reference is held rather than a copy, so changes made to that object before run
     * reach the forwarded call.
     */
    private final Product product;

    private NearbyScreenProductViewCreatedRunnable(AggregateTracker tracker, Product product) {
        this.tracker = tracker;
        this.product = product;
    }

    public static Runnable create(AggregateTracker tracker, Product product) {
        return new NearbyScreenProductViewCreatedRunnable(tracker, product);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenProductViewCreated$35(tracker, product);
    }
}
