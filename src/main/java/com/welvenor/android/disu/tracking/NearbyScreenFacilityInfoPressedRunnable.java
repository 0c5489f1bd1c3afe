/*
 * Defers a facility-info press: create captures the tracker, the Facility, its int index and the
 * NearbyTab, and run forwards them in that order to
 * AggregateTracker._lambda$onNearbyScreenFacilityInfoPressed$36.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.nearby.NearbyTab;

final class NearbyScreenFacilityInfoPressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final Facility facility;
    /**
     * As a plain int, the index keeps the value it had when create ran, even if the list it came
     * from changes before run.
     */
    private final int facilityIndex;
    private final NearbyTab tab;

    private NearbyScreenFacilityInfoPressedRunnable(AggregateTracker tracker, Facility facility,
        int facilityIndex,
        NearbyTab tab) {
        this.tracker = tracker;
        this.facility = facility;
        this.facilityIndex = facilityIndex;
        this.tab = tab;
    }

    public static Runnable create(AggregateTracker tracker, Facility facility, int facilityIndex,
        NearbyTab tab) {
        return new NearbyScreenFacilityInfoPressedRunnable(tracker, facility, facilityIndex, tab);
    }

    @Override public void run() {
        AggregateTracker._lambda$onNearbyScreenFacilityInfoPressed$36(tracker, facility, facilityIndex, tab);
    }
}
