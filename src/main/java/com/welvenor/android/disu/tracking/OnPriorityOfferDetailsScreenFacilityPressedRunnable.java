/*
 * Holds a tracker and an Offer for a facility press on the priority offer details screen; it keeps
 * only the offer and no separate facility, and run passes both values to a static AggregateTracker
 * method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;

final class OnPriorityOfferDetailsScreenFacilityPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Offer offer;

    private OnPriorityOfferDetailsScreenFacilityPressedRunnable(
            AggregateTracker tracker,
            Offer offer
    ) {
        this.tracker = tracker;
        this.offer = offer;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer) {
        return new OnPriorityOfferDetailsScreenFacilityPressedRunnable(tracker, offer);
    }

    @Override public void run() {
        AggregateTracker._lambda$onPriorityOfferDetailsScreenFacilityPressed$105(tracker, offer);
    }
}
