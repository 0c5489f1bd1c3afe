/*
 * Captures a tracker, a catalogue and a facility for a previous-catalogue press. Each call to run
 * passes them, in that order, to
 * AggregateTracker._lambda$onCatalogueScreenPreviousCataloguePressed$132.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenPreviousCataloguePressed implements Runnable {
  private final AggregateTracker tracker;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenPreviousCataloguePressed(AggregateTracker tracker,
      Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, Catalogue catalogue, Facility facility) {
    return new AggregateTrackerOnCatalogueScreenPreviousCataloguePressed(tracker, catalogue,
        facility);
  }

  @Override
  public void run() {
    // catalogue and facility are stored as references, not snapshots, so any change to those
    // objects made between create and run is visible here.
    AggregateTracker._lambda$onCatalogueScreenPreviousCataloguePressed$132(tracker, catalogue,
        facility);
  }
}
