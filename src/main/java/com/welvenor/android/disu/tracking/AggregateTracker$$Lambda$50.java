/*
 * Keeps a tracker and a Company so the call to
 * AggregateTracker._lambda$onCompanyStoreListOpenTabOpened$49 can be run later by whoever holds
 * the Runnable.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Company;

//@formatter:off
final class AggregateTracker$$Lambda$50 implements Runnable {
  private final AggregateTracker tracker;
  private final Company company;

  private AggregateTracker$$Lambda$50(final AggregateTracker tracker, final Company company) {
    this.tracker = tracker;
    this.company = company;
  }

  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Company company) {
    return new AggregateTracker$$Lambda$50(tracker, company);
  }

  @Override
  public void run() {
    // The static handler receives the tracker explicitly as its first argument.
    AggregateTracker
        ._lambda$onCompanyStoreListOpenTabOpened$49(tracker, company);
  }
}
