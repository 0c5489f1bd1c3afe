/*
 * Holds a tracker and a Product whose view was created on the offer screen; run passes both to a
 * static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Product;

final class OnOfferScreenProductViewCreatedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Product product;

    private OnOfferScreenProductViewCreatedRunnable(AggregateTracker tracker, Product product) {
        this.tracker = tracker;
        this.product = product;
    }

    public static Runnable create(AggregateTracker tracker, Product product) {
        return new OnOfferScreenProductViewCreatedRunnable(tracker, product);
    }

    /**
     * The product is passed by reference, as it stands when run is called.
     */
    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenProductViewCreated$100(tracker, product);
    }
}
