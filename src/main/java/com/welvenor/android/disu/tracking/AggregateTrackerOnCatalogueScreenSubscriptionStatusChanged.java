/*
 * Defers a subscription-status change on the catalogue screen by holding a tracker, a subscribed
 * flag, a catalogue and a facility. Each run passes them unchanged to
 * AggregateTracker._lambda$onCatalogueScreenSubscriptionStatusChanged$138.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenSubscriptionStatusChanged implements Runnable {
  private final AggregateTracker tracker;
  private final boolean subscribed;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenSubscriptionStatusChanged(AggregateTracker tracker,
      boolean subscribed, Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.subscribed = subscribed;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  public static Runnable create(AggregateTracker tracker, boolean subscribed, Catalogue catalogue,
      Facility facility) {
    return new AggregateTrackerOnCatalogueScreenSubscriptionStatusChanged(tracker, subscribed,
        catalogue, facility);
  }

  @Override
  public void run() {
    // subscribed is the value captured at creation. After create(t, true, c, f), run still passes
    // true even if the state has since flipped to false.
    AggregateTracker._lambda$onCatalogueScreenSubscriptionStatusChanged$138(tracker, subscribed,
        catalogue, facility);
  }
}
