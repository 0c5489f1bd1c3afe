/*
 * Defers one call: create captures a tracker, an offer and a facility in final fields. run later
 * passes those same references, unchanged, to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;

final class OfferScreenAddCalendarEventConfirmedAction implements Runnable {
    private final AggregateTracker tracker;
    private final Offer offer;
    private final Facility facility;

    /**
     * Private, so create is the only way to obtain an instance, and callers see it only as a
     * Runnable.
     */
    private OfferScreenAddCalendarEventConfirmedAction(AggregateTracker tracker,
                                                       Offer offer,
                                                       Facility facility) {
        this.tracker = tracker;
        this.offer = offer;
        this.facility = facility;
    }

    public static Runnable create(AggregateTracker tracker, Offer offer, Facility facility) {
        return new OfferScreenAddCalendarEventConfirmedAction(tracker, offer, facility);
    }

    @Override
    public void run() {
        AggregateTracker._lambda$onOfferScreenAddCalendarEventConfirmed$96(tracker, offer, facility);
    }
}
