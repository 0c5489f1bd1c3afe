/*
 * Stores a tracker, a catalogue and a facility for a next-catalogue press. Each run forwards them
 * unchanged to AggregateTracker._lambda$onCatalogueScreenNextCataloguePressed$131.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenNextCataloguePressed implements Runnable {
  private final AggregateTracker tracker;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenNextCataloguePressed(AggregateTracker tracker,
      Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, Catalogue catalogue, Facility facility) {
    return new AggregateTrackerOnCatalogueScreenNextCataloguePressed(tracker, catalogue, facility);
  }

  @Override
  public void run() {
    // No argument is checked here, so a null catalogue or facility reaches the static method
    // exactly as create received it.
    AggregateTracker._lambda$onCatalogueScreenNextCataloguePressed$131(tracker, catalogue,
        facility);
  }
}
