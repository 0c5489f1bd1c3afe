/*
 * Holds a tracker and the Offer shown on the priority offer details screen; run passes both to a
 * static AggregateTracker method each time it is called.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OnPriorityOfferDetailsScreenShownRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;

    private OnPriorityOfferDetailsScreenShownRunnable(AggregateTracker tracker, Offer offer) {
        this.tracker = tracker;
        this.offer = offer;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer) {
        return new OnPriorityOfferDetailsScreenShownRunnable(tracker, offer);
    }

    @Override public void run() {
        AggregateTracker._lambda$onPriorityOfferDetailsScreenShown$103(tracker, offer);
    }
}
