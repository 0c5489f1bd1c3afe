/*
 * Captures a tracker and an Offer for a swipe that opens priority offers on the offer screen; run
 * forwards both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OnOfferScreenOpenPriorityOffersSwipedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;

    private OnOfferScreenOpenPriorityOffersSwipedRunnable(
            AggregateTracker tracker,
            Offer offer) {
        this.tracker = tracker;
        this.offer = offer;
    }

    /**
     * Each call builds a separate instance that holds its own offer reference.
     */
    public static Runnable create(AggregateTracker tracker, Offer offer) {
        return new OnOfferScreenOpenPriorityOffersSwipedRunnable(tracker, offer);
    }

    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenOpenPriorityOffersSwiped$102(tracker, offer);
    }
}
