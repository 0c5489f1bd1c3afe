/*
 * Supplies a CataloguePagePresenter by taking a CataloguePagePresenterImpl from presenterProvider
 * and passing it through CatalogueModule.cataloguePagePresenter. get() turns a null result into an
 * exception because the provides method is not marked nullable.
 */
package com.welvenor.android.disu.catalogues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogueModule_CataloguePagePresenterFactory
    implements Factory<CataloguePagePresenter> {
  private final CatalogueModule module;

  private final Provider<CataloguePagePresenterImpl> presenterProvider;

  public CatalogueModule_CataloguePagePresenterFactory(
      CatalogueModule module, Provider<CataloguePagePresenterImpl> presenterProvider) {
    // assert checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public CataloguePagePresenter get() {
    // Calls presenterProvider.get() on every call and caches nothing; any reuse comes from how
    // that provider or this factory is wrapped.
    return Preconditions.checkNotNull(
        module.cataloguePagePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CataloguePagePresenter> create(
      CatalogueModule module, Provider<CataloguePagePresenterImpl> presenterProvider) {
    // Static form of the constructor, returning the factory as the Factory interface.
    return new CatalogueModule_CataloguePagePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link CatalogueModule#cataloguePagePresenter(CataloguePagePresenterImpl)}. */
  public static CataloguePagePresenter proxyCataloguePagePresenter(
      CatalogueModule instance, Object presenter) {
    // Accepts Object and casts, so anything other than a CataloguePagePresenterImpl throws
    // ClassCastException here before the module is called.
    return instance.cataloguePagePresenter((CataloguePagePresenterImpl) presenter);
  }
}
