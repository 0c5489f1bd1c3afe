/*
 * Defers one call to AggregateTracker._lambda$onTopicScreenCataloguePressed$44 by storing the
 * tracker, an int position and a Catalogue until run() is invoked.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Catalogue;

//@formatter:off
final class AggregateTracker$$Lambda$45 implements Runnable {
  private final AggregateTracker tracker;
  private final int position;
  private final Catalogue catalogue;

  private AggregateTracker$$Lambda$45(final AggregateTracker tracker, final int position, final Catalogue catalogue) {
    this.tracker = tracker;
    this.position = position;
    this.catalogue = catalogue;
  }

  /**
   * The private constructor leaves this factory as the only way in. It performs no checks, so a
   * null tracker or catalogue is stored as is.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final int position, final Catalogue catalogue) {
    return new AggregateTracker$$Lambda$45(tracker, position, catalogue);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onTopicScreenCataloguePressed$44(tracker, position, catalogue);
  }
}
