/*
 * Captures a tracker and an Offer for a press that opens priority offers from the offer screen;
 * run passes both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OnOfferScreenOpenPriorityOffersPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;

    private OnOfferScreenOpenPriorityOffersPressedRunnable(
            AggregateTracker tracker,
            Offer offer) {
        this.tracker = tracker;
        this.offer = offer;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer) {
        return new OnOfferScreenOpenPriorityOffersPressedRunnable(tracker, offer);
    }

    /**
     * This differs from the swiped variant only in the method it calls.
     */
    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenOpenPriorityOffersPressed$101(tracker, offer);
    }
}
