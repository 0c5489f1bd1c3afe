/*
 * Holds a tracker, an int position and a Store, and on run() forwards them, in that order, to
 * AggregateTracker._lambda$onCompanyStoreListStorePressed$54.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Store;

//@formatter:off
final class AggregateTracker$$Lambda$55 implements Runnable {
  private final AggregateTracker tracker;
  /**
   * The position is copied as a primitive at creation. A factory call with position 4 forwards 4,
   * even if the caller's index later moves.
   */
  private final int position;
  private final Store store;

  private AggregateTracker$$Lambda$55(final AggregateTracker tracker, final int position, final Store store) {
    this.tracker = tracker;
    this.position = position;
    this.store = store;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final int position, final Store store) {
    return new AggregateTracker$$Lambda$55(tracker, position, store);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onCompanyStoreListStorePressed$54(tracker, position, store);
  }
}
