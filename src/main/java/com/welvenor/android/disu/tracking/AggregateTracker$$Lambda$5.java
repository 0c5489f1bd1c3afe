/*
 * Stores a tracker and a Store and, when run, hands them to
 * AggregateTracker._lambda$onStoreDetailsSearchPressed$4.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

//@formatter:off
final class AggregateTracker$$Lambda$5 implements Runnable {
  private final AggregateTracker tracker;
  private final Store store;

  private AggregateTracker$$Lambda$5(final AggregateTracker tracker, final Store store) {
    this.tracker = tracker;
    this.store = store;
  }

  /**
   * Creating the Runnable does nothing visible; the handler call waits for run().
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Store store) {
    return new AggregateTracker$$Lambda$5(tracker, store);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onStoreDetailsSearchPressed$4(tracker, store);
  }
}
