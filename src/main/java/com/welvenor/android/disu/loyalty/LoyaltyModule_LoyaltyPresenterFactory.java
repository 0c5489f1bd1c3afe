/*
 * Supplies LoyaltyPresenter by asking the provider for a LoyaltyPresenterImpl and passing it
 * through LoyaltyModule.loyaltyPresenter. get does this on every call and keeps no instance
 * itself. create and the static proxy let callers build the factory, or call the module method
 * directly, without using the constructor.
 */
package com.welvenor.android.disu.loyalty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyModule_LoyaltyPresenterFactory implements Factory<LoyaltyPresenter> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyPresenterImpl> presenterProvider;

  public LoyaltyModule_LoyaltyPresenterFactory(LoyaltyModule module, Provider<LoyaltyPresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoyaltyPresenter get() {  
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.loyaltyPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoyaltyPresenter> create(LoyaltyModule module, Provider<LoyaltyPresenterImpl> presenterProvider) {  
    return new LoyaltyModule_LoyaltyPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LoyaltyModule#loyaltyPresenter(LoyaltyPresenterImpl)}. */
  public static LoyaltyPresenter proxyLoyaltyPresenter(LoyaltyModule instance, Object presenter) {  
    // The argument is typed Object and cast, so anything other than a LoyaltyPresenterImpl throws
    // ClassCastException.
    return instance.loyaltyPresenter((LoyaltyPresenterImpl) presenter);
  }
}
