/*
 * Holds a tracker, a catalogue and a facility for a share press. run forwards them unchanged to
 * AggregateTracker._lambda$onCatalogueScreenSharePressed$136.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;

final class AggregateTrackerOnCatalogueScreenSharePressed implements Runnable {
  private final AggregateTracker tracker;
  private final Catalogue catalogue;
  private final Facility facility;

  private AggregateTrackerOnCatalogueScreenSharePressed(AggregateTracker tracker,
      Catalogue catalogue, Facility facility) {
    this.tracker = tracker;
    this.catalogue = catalogue;
    this.facility = facility;
  }

  /**
   * Callers see only Runnable, so they can hand the result to anything that accepts a Runnable
   * without depending on this class.
   */
  public static Runnable create(AggregateTracker tracker, Catalogue catalogue, Facility facility) {
    return new AggregateTrackerOnCatalogueScreenSharePressed(tracker, catalogue, facility);
  }

  @Override
  public void run() {
    AggregateTracker._lambda$onCatalogueScreenSharePressed$136(tracker, catalogue, facility);
  }
}
