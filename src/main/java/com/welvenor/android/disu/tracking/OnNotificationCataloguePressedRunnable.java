/*
 * Stores a tracker, a push payload and a catalogue so a catalogue-notification press can be passed
 * on later; run calls the static AggregateTracker method with the tracker first, then the payload,
 * then the catalogue.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.fcm.PushNotificationPayload;

final class OnNotificationCataloguePressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final PushNotificationPayload payload;
    private final Catalogue catalogue;

    private OnNotificationCataloguePressedRunnable(
            AggregateTracker tracker,
            PushNotificationPayload payload,
            Catalogue catalogue
    ) {
        this.tracker = tracker;
        this.payload = payload;
        this.catalogue = catalogue;
    }

    public static Runnable create(
            AggregateTracker tracker,
            PushNotificationPayload payload,
            Catalogue catalogue
    ) {
        return new OnNotificationCataloguePressedRunnable(tracker, payload, catalogue);
    }

    /**
     * Both objects are held by reference, so any change made to them between create and run is
     * what the tracker method receives.
     */
    @Override public void run() {
        AggregateTracker._lambda$onNotificationCataloguePressed$115(tracker, payload, catalogue);
    }
}
