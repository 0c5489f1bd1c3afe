/*
 * Captures only a tracker and a catalogue. Each run passes both to
 * AggregateTracker._lambda$onCatalogueScreenSimilarCatalogueDisplayed$130.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

final class AggregateTrackerOnCatalogueScreenSimilarCatalogueDisplayed implements Runnable {
  private final AggregateTracker tracker;
  private final Catalogue catalogue;

  private AggregateTrackerOnCatalogueScreenSimilarCatalogueDisplayed(AggregateTracker tracker,
      Catalogue catalogue) {
    this.tracker = tracker;
    this.catalogue = catalogue;
  }

  public static Runnable create(AggregateTracker tracker, Catalogue catalogue) {
    return new AggregateTrackerOnCatalogueScreenSimilarCatalogueDisplayed(tracker, catalogue);
  }

  @Override
  public void run() {
    // No facility or flag is captured here, so the static method gets just these two values, both
    // unchecked and possibly null.
    AggregateTracker._lambda$onCatalogueScreenSimilarCatalogueDisplayed$130(tracker, catalogue);
  }
}
