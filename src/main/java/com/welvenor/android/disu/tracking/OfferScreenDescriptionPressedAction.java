/*
 * A deferred call: the tracker, offer and facility given to create are kept in final fields. They
 * are handed to a static AggregateTracker method when run is invoked.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final class OfferScreenDescriptionPressedAction implements Runnable {
    private final AggregateTracker tracker;
    private final Offer offer;
    private final Facility facility;

    /**
     * Private constructor: create is the factory callers use, and it hides the concrete type
     * behind Runnable.
     */
    private OfferScreenDescriptionPressedAction(AggregateTracker tracker,
                                                Offer offer,
                                                Facility facility) {
        this.tracker = tracker;
        this.offer = offer;
        this.facility = facility;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer, Facility facility) {
        return new OfferScreenDescriptionPressedAction(tracker, offer, facility);
    }

    @Override public void run() {
        AggregateTracker._lambda$onOfferScreenDescriptionPressed$92(tracker, offer, facility);
    }
}
