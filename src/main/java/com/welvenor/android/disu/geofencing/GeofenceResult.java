/*
 * Immutable holder of a sync distance and a list of geofence items; the list reference is stored
 * and returned as given, without copying.
 */
package com.welvenor.android.disu.geofencing;

import java.util.List;

public class GeofenceResult {

    private final int syncDistance;
    private final List<GeofenceItem> geofenceItems;

    public GeofenceResult(int syncDistance, List<GeofenceItem> geofenceItems) {
        this.syncDistance = syncDistance;
        this.geofenceItems = geofenceItems;
    }

    public int getSyncDistance() {
        return syncDistance;
    }

    public List<GeofenceItem> getGeofenceItems() {
        return geofenceItems;
    }
}
