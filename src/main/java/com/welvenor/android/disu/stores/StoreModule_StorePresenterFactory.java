/*
 * Supplies StorePresenter to Dagger by asking presenterProvider for a StorePresenterImpl and
 * passing it through StoreModule.storePresenter.
 */
package com.welvenor.android.disu.stores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_StorePresenterFactory implements Factory<StorePresenter> {
  private final StoreModule module;

  private final Provider<StorePresenterImpl> presenterProvider;

  public StoreModule_StorePresenterFactory(StoreModule module, Provider<StorePresenterImpl> presenterProvider) {
    // These asserts only check the arguments when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StorePresenter get() {
    // A null result from the module method raises an error with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.storePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(StoreModule module, Provider<StorePresenterImpl> presenterProvider) {
    return new StoreModule_StorePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link StoreModule#storePresenter(StorePresenterImpl)}. */
  public static StorePresenter proxyStorePresenter(StoreModule instance, Object presenter) {
    // The Object argument is cast to StorePresenterImpl, so a value of any other type throws
    // ClassCastException.
    return instance.storePresenter((StorePresenterImpl) presenter);
  }
}
