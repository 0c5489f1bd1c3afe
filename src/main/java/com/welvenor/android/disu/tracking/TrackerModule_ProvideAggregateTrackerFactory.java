/*
 * Dagger factory for the aggregate Tracker. It holds the module and one provider per concrete
 * tracker, and each get call pulls a fresh value from every provider and passes them to
 * TrackerModule.provideAggregateTracker. The static create method builds the factory, and the
 * proxy calls the module directly without the null check.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.tracking.external.ThirdPartyTracker;
import com.welvenor.android.disu.tracking.loyalty.LoyaltyTracker;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tracking.xiti.XitiTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideAggregateTrackerFactory implements Factory<Tracker> {
  private final TrackerModule module;

  private final Provider<XitiTracker> xitiTrackerProvider;

  private final Provider<OEWATracker> oewaTrackerProvider;

  private final Provider<PaidTracker> paidTrackerProvider;

  private final Provider<ThirdPartyTracker> thirdPartyTrackerProvider;

  private final Provider<LoyaltyTracker> loyaltyTrackerProvider;

  public TrackerModule_ProvideAggregateTrackerFactory(
      TrackerModule module,
      Provider<XitiTracker> xitiTrackerProvider,
      Provider<OEWATracker> oewaTrackerProvider,
      Provider<PaidTracker> paidTrackerProvider,
      Provider<ThirdPartyTracker> thirdPartyTrackerProvider,
      Provider<LoyaltyTracker> loyaltyTrackerProvider) {
    // These asserts are skipped unless assertions are enabled, so null providers would only fail
    // later, when get dereferences them.
    assert module != null;
    this.module = module;
    assert xitiTrackerProvider != null;
    this.xitiTrackerProvider = xitiTrackerProvider;
    assert oewaTrackerProvider != null;
    this.oewaTrackerProvider = oewaTrackerProvider;
    assert paidTrackerProvider != null;
    this.paidTrackerProvider = paidTrackerProvider;
    assert thirdPartyTrackerProvider != null;
    this.thirdPartyTrackerProvider = thirdPartyTrackerProvider;
    assert loyaltyTrackerProvider != null;
    this.loyaltyTrackerProvider = loyaltyTrackerProvider;
  }

  @Override
  public Tracker get() {
    // Nothing is cached here: each call asks every provider again and runs the module method
    // again, which creates a new executor each time. Reuse of a single instance therefore depends
    // on how this factory is wrapped.
    return Preconditions.checkNotNull(
        module.provideAggregateTracker(
            xitiTrackerProvider.get(),
            oewaTrackerProvider.get(),
            paidTrackerProvider.get(),
            thirdPartyTrackerProvider.get(),
            loyaltyTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(
      TrackerModule module,
      Provider<XitiTracker> xitiTrackerProvider,
      Provider<OEWATracker> oewaTrackerProvider,
      Provider<PaidTracker> paidTrackerProvider,
      Provider<ThirdPartyTracker> thirdPartyTrackerProvider,
      Provider<LoyaltyTracker> loyaltyTrackerProvider) {
    // Returns a new factory on each call, with the same assertion-only checks as the constructor.
    return new TrackerModule_ProvideAggregateTrackerFactory(
        module,
        xitiTrackerProvider,
        oewaTrackerProvider,
        paidTrackerProvider,
        thirdPartyTrackerProvider,
        loyaltyTrackerProvider);
  }

  /** Proxies {@link TrackerModule#provideAggregateTracker(XitiTracker,OEWATracker,PaidTracker,ThirdPartyTracker,LoyaltyTracker)}. */
  public static Tracker proxyProvideAggregateTracker(
      TrackerModule instance,
      XitiTracker xitiTracker,
      OEWATracker oewaTracker,
      PaidTracker paidTracker,
      ThirdPartyTracker thirdPartyTracker,
      LoyaltyTracker loyaltyTracker) {
    // Returns whatever the module produces, including null, because this path skips the
    // checkNotNull that get applies.
    return instance.provideAggregateTracker(
        xitiTracker,
        oewaTracker,
        paidTracker,
        thirdPartyTracker,
        loyaltyTracker);
  }
}
