/*
 * Exposes the module's StoreListPresenter binding as a Dagger Factory, passing the
 * StoreListPresenterImpl from the provider through StoreListModule.storeListPresenter on each
 * get().
 */
package com.welvenor.android.disu.stores.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreListModule_StoreListPresenterFactory
    implements Factory<StoreListPresenter> {
  private final StoreListModule module;
  private final Provider<StoreListPresenterImpl> presenterProvider;

  public StoreListModule_StoreListPresenterFactory(
      StoreListModule module, Provider<StoreListPresenterImpl> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StoreListPresenter get() {
    // Throws with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.storeListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreListPresenter> create(
      StoreListModule module, Provider<StoreListPresenterImpl> presenterProvider) {
    return new StoreListModule_StoreListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link StoreListModule#storeListPresenter(StoreListPresenterImpl)}. */
  public static StoreListPresenter proxyStoreListPresenter(
      StoreListModule instance, Object presenter) {
    // Casts the Object argument, so a non-null value of another type throws ClassCastException.
    return instance.storeListPresenter((StoreListPresenterImpl) presenter);
  }
}
