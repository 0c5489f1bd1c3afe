/*
 * Wraps only the tracker in a Runnable, and run() forwards it to
 * AggregateTracker._lambda$onUserDetailsScreenShown$40. The private constructor leaves
 * lambdaFactory$ as the sole entry.
 */
package com.welvenor.android.disu.tracking;

//@formatter:off
final class AggregateTracker$$Lambda$41 implements Runnable {
  private final AggregateTracker tracker;

  private AggregateTracker$$Lambda$41(final AggregateTracker tracker) {
    this.tracker = tracker;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker) {
    return new AggregateTracker$$Lambda$41(tracker);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onUserDetailsScreenShown$40(tracker);
  }
}
