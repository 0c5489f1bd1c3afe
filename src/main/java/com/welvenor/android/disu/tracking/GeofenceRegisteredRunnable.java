/*
 * Defers a geofence-registered call: create captures an AggregateTracker and a GeofenceItem, and
 * run later passes both, unchanged, to AggregateTracker._lambda$onGeofenceRegistered$152.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.geofencing.GeofenceItem;

final class GeofenceRegisteredRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final GeofenceItem item;

    /**
     * Private, so create is the only way code outside this class can build one.
     */
    private GeofenceRegisteredRunnable(AggregateTracker tracker, GeofenceItem item) {
        this.tracker = tracker;
        this.item = item;
    }

    public static Runnable create(AggregateTracker tracker, GeofenceItem item) {
        return new GeofenceRegisteredRunnable(tracker, item);
    }

    @Override public void run() {
        AggregateTracker._lambda$onGeofenceRegistered$152(tracker, item);
    }
}
