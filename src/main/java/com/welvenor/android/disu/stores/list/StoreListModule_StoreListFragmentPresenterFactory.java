/*
 * Exposes the module's StoreListFragmentPresenter binding as a Dagger Factory. Each get() asks the
 * provider for a StoreListFragmentPresenterImpl, hands it to
 * StoreListModule.storeListFragmentPresenter and returns the result, while the static proxy calls
 * that module method directly.
 */
package com.welvenor.android.disu.stores.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreListModule_StoreListFragmentPresenterFactory
    implements Factory<StoreListFragmentPresenter> {
  private final StoreListModule module;
  private final Provider<StoreListFragmentPresenterImpl> presenterProvider;

  public StoreListModule_StoreListFragmentPresenterFactory(
      StoreListModule module, Provider<StoreListFragmentPresenterImpl> presenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StoreListFragmentPresenter get() {
    // A null return from the module method throws here with this message, so this factory never
    // hands out null.
    return Preconditions.checkNotNull(
        module.storeListFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreListFragmentPresenter> create(
      StoreListModule module, Provider<StoreListFragmentPresenterImpl> presenterProvider) {
    return new StoreListModule_StoreListFragmentPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link StoreListModule#storeListFragmentPresenter(StoreListFragmentPresenterImpl)}. */
  public static StoreListFragmentPresenter proxyStoreListFragmentPresenter(
      StoreListModule instance, Object presenter) {
    // The argument is typed Object and cast, so a non-null value of another type throws
    // ClassCastException.
    return instance.storeListFragmentPresenter(
        (StoreListFragmentPresenterImpl) presenter);
  }
}
