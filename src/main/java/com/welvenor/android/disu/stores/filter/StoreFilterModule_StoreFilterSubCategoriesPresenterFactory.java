/*
 * Supplies StoreFilterSubCategoriesPresenter by getting a StoreFilterSubCategoriesPresenterImpl
 * from presenterProvider and passing it through the module's storeFilterSubCategoriesPresenter
 * method. That method returns the same object typed as the interface. The static proxy makes the
 * same module call when given an Object argument.
 */
package com.welvenor.android.disu.stores.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFilterModule_StoreFilterSubCategoriesPresenterFactory
    implements Factory<StoreFilterSubCategoriesPresenter> {
  private final StoreFilterModule module;

  private final Provider<StoreFilterSubCategoriesPresenterImpl> presenterProvider;

  public StoreFilterModule_StoreFilterSubCategoriesPresenterFactory(
      StoreFilterModule module,
      Provider<StoreFilterSubCategoriesPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StoreFilterSubCategoriesPresenter get() {
    // Each get() call asks presenterProvider once and rejects a null module result with a
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.storeFilterSubCategoriesPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreFilterSubCategoriesPresenter> create(
      StoreFilterModule module,
      Provider<StoreFilterSubCategoriesPresenterImpl> presenterProvider) {
    return new StoreFilterModule_StoreFilterSubCategoriesPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link StoreFilterModule#storeFilterSubCategoriesPresenter(StoreFilterSubCategoriesPresenterImpl)}.
   */
  public static StoreFilterSubCategoriesPresenter proxyStoreFilterSubCategoriesPresenter(
      StoreFilterModule instance,
      Object presenter) {
    // The argument is cast to the implementation type. Anything else fails with ClassCastException
    // before the module method runs.
    return instance.storeFilterSubCategoriesPresenter((StoreFilterSubCategoriesPresenterImpl) presenter);
  }
}
