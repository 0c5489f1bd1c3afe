/*
 * Captures only the tracker. Each run passes it to
 * AggregateTracker._lambda$onLocationsScreenLocationChanged$146.
 */
package com.welvenor.android.disu.tracking;

final class AggregateTrackerOnLocationsScreenLocationChanged implements Runnable {
  private final AggregateTracker tracker;

  private AggregateTrackerOnLocationsScreenLocationChanged(AggregateTracker tracker) {
    this.tracker = tracker;
  }

  public static Runnable create(AggregateTracker tracker) {
    return new AggregateTrackerOnLocationsScreenLocationChanged(tracker);
  }

  @Override
  public void run() {
    // No event values are stored, so every run of one instance makes an identical call.
    AggregateTracker._lambda$onLocationsScreenLocationChanged$146(tracker);
  }
}
