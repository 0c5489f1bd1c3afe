/*
 * Captures only the tracker. run calls
 * AggregateTracker._lambda$onLocationEditScreenLocationChanged$147 with it.
 */
package com.welvenor.android.disu.tracking;

final class AggregateTrackerOnLocationEditScreenLocationChanged implements Runnable {
  private final AggregateTracker tracker;

  private AggregateTrackerOnLocationEditScreenLocationChanged(AggregateTracker tracker) {
    this.tracker = tracker;
  }

  public static Runnable create(AggregateTracker tracker) {
    return new AggregateTrackerOnLocationEditScreenLocationChanged(tracker);
  }

  @Override
  public void run() {
    // Event data is not captured here, so the static method receives only the tracker reference.
    AggregateTracker._lambda$onLocationEditScreenLocationChanged$147(tracker);
  }
}
