/*
 * Defers one call: this Runnable captures a tracker and a Store and, when run, hands both to
 * AggregateTracker._lambda$onStoreDetailsHomePressed$3.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

//@formatter:off
final class AggregateTracker$$Lambda$4 implements Runnable {
  private final AggregateTracker tracker;
  private final Store store;

  private AggregateTracker$$Lambda$4(final AggregateTracker tracker, final Store store) {
    this.tracker = tracker;
    this.store = store;
  }

  /**
   * The constructor is private, so this is the only way to build an instance, and nothing runs
   * until run() is called.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Store store) {
    return new AggregateTracker$$Lambda$4(tracker, store);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onStoreDetailsHomePressed$3(tracker, store);
  }
}
