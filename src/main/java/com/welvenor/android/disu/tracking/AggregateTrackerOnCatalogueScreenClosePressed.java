/*
 * Defers a catalogue close-pressed event by holding a tracker, a subscribed flag, a catalogue and
 * a facility in final fields until run is called. run then passes all four, unchanged and in that
 * order, to AggregateTracker._lambda$onCatalogueScreenClosePressed$134.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenClosePressed implements Runnable {
  private final AggregateTracker tracker;
  private final boolean subscribed;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenClosePressed(AggregateTracker tracker,
      boolean subscribed, Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.subscribed = subscribed;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, boolean subscribed, Catalogue catalogue,
      Facility facility) {
    return new AggregateTrackerOnCatalogueScreenClosePressed(tracker, subscribed, catalogue,
        facility);
  }

  @Override
  public void run() {
    // The flag was fixed when create ran, but catalogue and facility are held by reference, so
    // changes made to those objects before run are what this call sees.
    AggregateTracker._lambda$onCatalogueScreenClosePressed$134(tracker, subscribed, catalogue,
        facility);
  }
}
