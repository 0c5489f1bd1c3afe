/*
 * Captures only the tracker. Each run calls AggregateTracker._lambda$onLocationsScreenShown$145
 * with it.
 */
package com.welvenor.android.disu.tracking;

final class AggregateTrackerOnLocationsScreenShown implements Runnable {
  private final AggregateTracker tracker;

  private AggregateTrackerOnLocationsScreenShown(AggregateTracker tracker) {
    this.tracker = tracker;
  }

  public static Runnable create(AggregateTracker tracker) {
    return new AggregateTrackerOnLocationsScreenShown(tracker);
  }

  @Override
  public void run() {
    // This makes the same call on every run, because the tracker is the only captured value.
    AggregateTracker._lambda$onLocationsScreenShown$145(tracker);
  }
}
