/*
 * Supplies LoyaltyRewardPresenter by passing a LoyaltyRewardPresenterImpl from the provider
 * through LoyaltyModule.loyaltyRewardPresenter. Each get repeats both steps and caches nothing
 * here. The static create and proxy methods give access without the constructor.
 */
package com.welvenor.android.disu.loyalty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyModule_LoyaltyRewardPresenterFactory implements Factory<LoyaltyRewardPresenter> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyRewardPresenterImpl> presenterProvider;

  /**
   * These asserts run only when Java assertions are enabled; otherwise a null argument is stored
   * and fails later, in get.
   */
  public LoyaltyModule_LoyaltyRewardPresenterFactory(LoyaltyModule module, Provider<LoyaltyRewardPresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoyaltyRewardPresenter get() {  
    // A null from the module method is turned into NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.loyaltyRewardPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoyaltyRewardPresenter> create(LoyaltyModule module, Provider<LoyaltyRewardPresenterImpl> presenterProvider) {  
    return new LoyaltyModule_LoyaltyRewardPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LoyaltyModule#loyaltyRewardPresenter(LoyaltyRewardPresenterImpl)}. */
  public static LoyaltyRewardPresenter proxyLoyaltyRewardPresenter(LoyaltyModule instance, Object presenter) {  
    // Casts the Object argument, so a wrong type fails with ClassCastException.
    return instance.loyaltyRewardPresenter((LoyaltyRewardPresenterImpl) presenter);
  }
}
