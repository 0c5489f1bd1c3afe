/*
 * Stores a tracker, a position and an offer, and hands them to a static AggregateTracker method
 * when run. It carries a position where the other offer-screen actions carry a facility.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OfferScreenSimilarOfferPressedAction implements Runnable {
    private final AggregateTracker tracker;
    private final int position;
    private final Offer offer;

    private OfferScreenSimilarOfferPressedAction(AggregateTracker tracker, int position, Offer offer) {
        this.tracker = tracker;
        // The int is stored by value, so later changes to the caller's variable do not affect run.
        this.position = position;
        this.offer = offer;
    }

    public static Runnable create(AggregateTracker tracker, int position, Offer offer) {
        return new OfferScreenSimilarOfferPressedAction(tracker, position, offer);
    }

    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenSimilarOfferPressed$93(tracker, position, offer);
    }
}
