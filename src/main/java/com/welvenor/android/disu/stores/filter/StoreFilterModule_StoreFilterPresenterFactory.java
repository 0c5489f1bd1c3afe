/*
 * Supplies StoreFilterPresenter by passing the instance from presenterProvider through
 * StoreFilterModule.storeFilterPresenter, which returns it as the interface. get() throws
 * NullPointerException if that method returns null. proxyStoreFilterPresenter calls the same
 * module method directly with an untyped argument.
 */
package com.welvenor.android.disu.stores.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFilterModule_StoreFilterPresenterFactory implements Factory<StoreFilterPresenter> {
  private final StoreFilterModule module;

  private final Provider<StoreFilterPresenterImpl> presenterProvider;

  public StoreFilterModule_StoreFilterPresenterFactory(
      StoreFilterModule module,
      Provider<StoreFilterPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StoreFilterPresenter get() {
    // checkNotNull turns a null result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.storeFilterPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreFilterPresenter> create(
      StoreFilterModule module,
      Provider<StoreFilterPresenterImpl> presenterProvider) {
    return new StoreFilterModule_StoreFilterPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link StoreFilterModule#storeFilterPresenter(StoreFilterPresenterImpl)}. */
  public static StoreFilterPresenter proxyStoreFilterPresenter(
      StoreFilterModule instance,
      Object presenter) {
    // The cast throws ClassCastException unless presenter is a StoreFilterPresenterImpl or null.
    return instance.storeFilterPresenter((StoreFilterPresenterImpl) presenter);
  }
}
