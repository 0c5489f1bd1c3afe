/*
 * Holds just the tracker, and each run() call forwards it to
 * AggregateTracker._lambda$onUserDetailsScreenProfileCompletion$41, so running the same instance
 * twice makes two calls.
 */
package com.welvenor.android.disu.tracking;

//@formatter:off
final class AggregateTracker$$Lambda$42 implements Runnable {
  private final AggregateTracker tracker;

  private AggregateTracker$$Lambda$42(final AggregateTracker tracker) {
    this.tracker = tracker;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker) {
    return new AggregateTracker$$Lambda$42(tracker);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onUserDetailsScreenProfileCompletion$41(tracker);
  }
}
