/*
 * Captures a tracker, a catalogue and a facility when the subscription label is pressed. run hands
 * them, in that order, to AggregateTracker._lambda$onCatalogueScreenSubscriptionLabelPressed$137.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenSubscriptionLabelPressed implements Runnable {
  private final AggregateTracker tracker;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenSubscriptionLabelPressed(AggregateTracker tracker,
      Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, Catalogue catalogue, Facility facility) {
    return new AggregateTrackerOnCatalogueScreenSubscriptionLabelPressed(tracker, catalogue,
        facility);
  }

  @Override
  public void run() {
    // The same three values are passed on every run, because the fields are final and are set only
    // once, in the constructor.
    AggregateTracker._lambda$onCatalogueScreenSubscriptionLabelPressed$137(tracker, catalogue,
        facility);
  }
}
