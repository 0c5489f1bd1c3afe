/*
 * Holds a tracker, a subscribed flag, a catalogue and a facility so that a catalogue-displayed
 * event can be passed on later. Each call to run hands them unchanged to
 * AggregateTracker._lambda$onCatalogueScreenDisplayed$133.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenDisplayed implements Runnable {
  private final AggregateTracker tracker;
  private final boolean subscribed;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenDisplayed(AggregateTracker tracker, boolean subscribed,
      Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.subscribed = subscribed;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, boolean subscribed, Catalogue catalogue,
      Facility facility) {
    return new AggregateTrackerOnCatalogueScreenDisplayed(tracker, subscribed, catalogue, facility);
  }

  @Override
  public void run() {
    // Each run repeats this call with the same captured values, because nothing records that the
    // call has already been made.
    AggregateTracker._lambda$onCatalogueScreenDisplayed$133(tracker, subscribed, catalogue,
        facility);
  }
}
