/*
 * Holds a tracker, a string id, a catalogue and an int position for a similar-catalogue press.
 * Each run passes them unchanged to
 * AggregateTracker._lambda$onCatalogueScreenSimilarCataloguePressed$128.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class AggregateTrackerOnCatalogueScreenSimilarCataloguePressed implements Runnable {
  private final AggregateTracker tracker;
  private final String id;
  private final Catalogue catalogue;
  private final int position;

  private AggregateTrackerOnCatalogueScreenSimilarCataloguePressed(AggregateTracker tracker,
      String id, Catalogue catalogue, int position) {
    this.tracker = tracker;
    this.id = id;
    this.catalogue = catalogue;
    this.position = position;
  }

  public static Runnable create(AggregateTracker tracker, String id, Catalogue catalogue,
      int position) {
    return new AggregateTrackerOnCatalogueScreenSimilarCataloguePressed(tracker, id, catalogue,
        position);
  }

  @Override
  public void run() {
    // position is copied when create is called. If one instance is made with 2 and another with 4,
    // each passes its own number, even when both run later.
    AggregateTracker._lambda$onCatalogueScreenSimilarCataloguePressed$128(tracker, id, catalogue,
        position);
  }
}
