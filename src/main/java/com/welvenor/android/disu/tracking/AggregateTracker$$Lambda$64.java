/*
 * Captures just the tracker, and each run() makes one call to
 * AggregateTracker._lambda$onShoppingListScreenSharePressed$63. The private constructor makes
 * lambdaFactory$ the sole way to create it.
 */
package com.welvenor.android.disu.tracking;

//@formatter:off
final class AggregateTracker$$Lambda$64 implements Runnable {
  private final AggregateTracker tracker;

  private AggregateTracker$$Lambda$64(final AggregateTracker tracker) {
    this.tracker = tracker;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker) {
    return new AggregateTracker$$Lambda$64(tracker);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenSharePressed$63(tracker);
  }
}
