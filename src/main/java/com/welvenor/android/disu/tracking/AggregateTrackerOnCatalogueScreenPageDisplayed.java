/*
 * Defers a page-displayed catalogue event by holding a tracker, a subscribed flag, a catalogue and
 * a facility. Each run passes them unchanged to
 * AggregateTracker._lambda$onCatalogueScreenPageDisplayed$129.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenPageDisplayed implements Runnable {
  private final AggregateTracker tracker;
  private final boolean subscribed;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenPageDisplayed(AggregateTracker tracker,
      boolean subscribed, Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.subscribed = subscribed;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, boolean subscribed, Catalogue catalogue,
      Facility facility) {
    return new AggregateTrackerOnCatalogueScreenPageDisplayed(tracker, subscribed, catalogue,
        facility);
  }

  @Override
  public void run() {
    // The fields go out in the same order the constructor takes them, which matches the parameter
    // order of the static method, so a change to one of those orders needs the same change in the
    // others.
    AggregateTracker._lambda$onCatalogueScreenPageDisplayed$129(tracker, subscribed, catalogue,
        facility);
  }
}
