/*
 * Captures a tracker, a catalogue and a facility when create is called. run later passes them, in
 * that order, to AggregateTracker._lambda$onCatalogueScreenFacilityPressed$135.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenFacilityPressed implements Runnable {
  private final AggregateTracker tracker;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenFacilityPressed(AggregateTracker tracker,
      Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  /**
   * The constructor is private, so create is the only way to build one, and its Runnable return
   * type hides this class from callers.
   */
  public static Runnable create(AggregateTracker tracker, Catalogue catalogue, Facility facility) {
    return new AggregateTrackerOnCatalogueScreenFacilityPressed(tracker, catalogue, facility);
  }

  @Override
  public void run() {
    AggregateTracker._lambda$onCatalogueScreenFacilityPressed$135(tracker, catalogue, facility);
  }
}
