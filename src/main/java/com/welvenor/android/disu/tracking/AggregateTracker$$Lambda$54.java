/*
 * Captures a tracker and a raw List, and passes both to
 * AggregateTracker._lambda$onCompanyStoreListInitialized$53 when run.
 */
package com.welvenor.android.disu.tracking;

import java.util.List;

//@formatter:off
final class AggregateTracker$$Lambda$54 implements Runnable {
  private final AggregateTracker tracker;
  /**
   * This is a raw List, so element types go unchecked. Because the reference is held, edits made
   * to the list before run() are seen.
   */
  private final List stores;

  private AggregateTracker$$Lambda$54(final AggregateTracker tracker, final List stores) {
    this.tracker = tracker;
    this.stores = stores;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final List stores) {
    return new AggregateTracker$$Lambda$54(tracker, stores);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onCompanyStoreListInitialized$53(tracker, stores);
  }
}
