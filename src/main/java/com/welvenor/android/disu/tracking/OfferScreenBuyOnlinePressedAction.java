/*
 * Captures the arguments of one AggregateTracker call as a Runnable. create stores the tracker,
 * offer and facility, and run forwards them, as they are, to that class's static method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final class OfferScreenBuyOnlinePressedAction implements Runnable {
    private final AggregateTracker tracker;
    private final Offer offer;
    private final Facility facility;

    private OfferScreenBuyOnlinePressedAction(AggregateTracker tracker,
                                              Offer offer,
                                              Facility facility) {
        this.tracker = tracker;
        this.offer = offer;
        this.facility = facility;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer, Facility facility) {
        return new OfferScreenBuyOnlinePressedAction(tracker, offer, facility);
    }

    /**
     * Nothing is computed here; the outcome depends wholly on AggregateTracker.
     */
    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenBuyOnlinePressed$95(tracker, offer, facility);
    }
}
