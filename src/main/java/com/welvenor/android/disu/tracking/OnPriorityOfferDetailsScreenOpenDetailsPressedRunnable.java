/*
 * Captures a tracker and an Offer for an open-details press on the priority offer details screen;
 * run forwards both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OnPriorityOfferDetailsScreenOpenDetailsPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;

    private OnPriorityOfferDetailsScreenOpenDetailsPressedRunnable(
            AggregateTracker tracker,
            Offer offer
    ) {
        this.tracker = tracker;
        this.offer = offer;
    }

    /**
     * The fields are final and set once here, so an instance always passes the same pair.
     */
    public static Runnable create(AggregateTracker tracker, Offer offer) {
        return new OnPriorityOfferDetailsScreenOpenDetailsPressedRunnable(tracker, offer);
    }

    @Override public void run() {
        AggregateTracker._lambda$onPriorityOfferDetailsScreenOpenDetailsPressed$106(tracker, offer);
    }
}
