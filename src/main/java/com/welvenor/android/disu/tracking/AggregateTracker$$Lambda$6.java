/*
 * Stores a tracker and a Store and, when run, calls
 * AggregateTracker._lambda$onStoreDetailsWorkingHoursExpanded$5 with them.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

//@formatter:off
final class AggregateTracker$$Lambda$6 implements Runnable {
  private final AggregateTracker tracker;
  private final Store store;

  private AggregateTracker$$Lambda$6(final AggregateTracker tracker, final Store store) {
    this.tracker = tracker;
    this.store = store;
  }

  /**
   * Builds the Runnable without calling the handler; nothing reaches the handler until run()
   * executes.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Store store) {
    return new AggregateTracker$$Lambda$6(tracker, store);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onStoreDetailsWorkingHoursExpanded$5(tracker, store);
  }
}
