/*
 * Captures a tracker, a query string and an int result count, and on run() passes them to
 * AggregateTracker._lambda$onShoppingListScreenSearchPerformed$59.
 */
package com.welvenor.android.disu.tracking;

//@formatter:off
final class AggregateTracker$$Lambda$60 implements Runnable {
  private final AggregateTracker tracker;
  private final String query;
  /**
   * The count is a primitive, so the value given to the factory is the one forwarded, regardless
   * of later changes. For example, 0 for an empty result stays 0.
   */
  private final int resultCount;

  private AggregateTracker$$Lambda$60(final AggregateTracker tracker, final String query, final int resultCount) {
    this.tracker = tracker;
    this.query = query;
    this.resultCount = resultCount;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final String query, final int resultCount) {
    return new AggregateTracker$$Lambda$60(tracker, query, resultCount);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onShoppingListScreenSearchPerformed$59(tracker, query, resultCount);
  }
}
