/*
 * Supplies a CataloguePresenter by taking a CataloguePresenterImpl from presenterProvider and
 * passing it through CatalogueModule.cataloguePresenter. Each get() call repeats this and fails
 * with a NullPointerException if the module returns null.
 */
package com.welvenor.android.disu.catalogues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogueModule_CataloguePresenterFactory
    implements Factory<CataloguePresenter> {
  private final CatalogueModule module;

  private final Provider<CataloguePresenterImpl> presenterProvider;

  public CatalogueModule_CataloguePresenterFactory(
      CatalogueModule module, Provider<CataloguePresenterImpl> presenterProvider) {
    // Guarded only when assertions are enabled; otherwise a null module or provider surfaces
    // later, on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public CataloguePresenter get() {
    // The checkNotNull message names the rule broken: the provides method is not marked nullable,
    // so null is rejected.
    return Preconditions.checkNotNull(
        module.cataloguePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CataloguePresenter> create(
      CatalogueModule module, Provider<CataloguePresenterImpl> presenterProvider) {
    // Static form of the constructor, taking the same module and provider.
    return new CatalogueModule_CataloguePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link CatalogueModule#cataloguePresenter(CataloguePresenterImpl)}. */
  public static CataloguePresenter proxyCataloguePresenter(
      CatalogueModule instance, Object presenter) {
    // The parameter is typed Object and cast, so a wrong type fails with ClassCastException at
    // this line.
    return instance.cataloguePresenter((CataloguePresenterImpl) presenter);
  }
}
