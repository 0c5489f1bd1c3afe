/*
 * Runnable wrapper that stores a tracker, an offer and a facility and passes them, in that order,
 * to a static AggregateTracker method when run.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final class OfferScreenShownAction implements Runnable {
    private final AggregateTracker tracker;
    private final Offer offer;
    private final Facility facility;

    private OfferScreenShownAction(AggregateTracker tracker, Offer offer, Facility facility) {
        this.tracker = tracker;
        this.offer = offer;
        this.facility = facility;
    }

    /**
     * Each call builds a new instance; none are cached or shared.
     */
    public static Runnable create(AggregateTracker tracker, Offer offer, Facility facility) {
        return new OfferScreenShownAction(tracker, offer, facility);
    }

    @Override
    public void run() {
        AggregateTracker._lambda$onOfferScreenShown$97(tracker, offer, facility);
    }
}
