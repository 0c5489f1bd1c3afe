/*
 * Stores a tracker and a Company, and run() forwards them to
 * AggregateTracker._lambda$onCompanyStoreListShown$51.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.Company;

//@formatter:off
final class AggregateTracker$$Lambda$52 implements Runnable {
  private final AggregateTracker tracker;
  private final Company company;

  private AggregateTracker$$Lambda$52(final AggregateTracker tracker, final Company company) {
    this.tracker = tracker;
    this.company = company;
  }

  /**
   * The arguments are not checked, so a null Company is stored and passed on unchanged at run
   * time.
   */
  public static Runnable lambdaFactory$(final AggregateTracker tracker, final Company company) {
    return new AggregateTracker$$Lambda$52(tracker, company);
  }

  @Override
  public void run() {
    AggregateTracker
        ._lambda$onCompanyStoreListShown$51(tracker, company);
  }
}
