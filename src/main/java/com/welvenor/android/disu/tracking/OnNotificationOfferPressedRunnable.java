/*
 * Holds a tracker, a push payload and the Offer behind an offer-notification press; run forwards
 * the three, in that order, to a static AggregateTracker method.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationOfferPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;
    private final Offer offer;

    private OnNotificationOfferPressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload,
            Offer offer
    ) {
        this.tracker = tracker;
        this.payload = payload;
        this.offer = offer;
    }

    /**
     * No argument is checked; the offer and the payload are kept by reference and are used only
     * when run passes them on.
     */
    public static Runnable create(
            AggregateTracker tracker,
            PushNotificationPayload payload,
            Offer offer) {
        return new OnNotificationOfferPressedRunnable(tracker, payload, offer);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNotificationOfferPressed$117(tracker, payload, offer);
    }
}
