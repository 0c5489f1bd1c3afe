/*
 * Captures a tracker and an Offer for an external-link press on the priority offer details screen;
 * run passes both to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OnPriorityOfferDetailsScreenExternalLinkPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;

    private OnPriorityOfferDetailsScreenExternalLinkPressedRunnable(
            AggregateTracker tracker,
            Offer offer
    ) {
        this.tracker = tracker;
        this.offer = offer;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer) {
        return new OnPriorityOfferDetailsScreenExternalLinkPressedRunnable(tracker, offer);
    }

    /**
     * Nothing is returned or caught here, so any unchecked exception from that method propagates
     * out of run.
     */
    @Override public void run() {
        AggregateTracker._lambda$onPriorityOfferDetailsScreenExternalLinkPressed$104(tracker, offer);
    }
}
