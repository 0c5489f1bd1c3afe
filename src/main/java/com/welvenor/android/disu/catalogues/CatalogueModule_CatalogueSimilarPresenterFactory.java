/*
 * Supplies a CatalogueSimilarPresenter by taking a CatalogueSimilarPresenterImpl from
 * presenterProvider and passing it through CatalogueModule.catalogueSimilarPresenter. Each get()
 * call repeats that lookup and rejects a null result.
 */
package com.welvenor.android.disu.catalogues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogueModule_CatalogueSimilarPresenterFactory
    implements Factory<CatalogueSimilarPresenter> {
  private final CatalogueModule module;

  private final Provider<CatalogueSimilarPresenterImpl> presenterProvider;

  public CatalogueModule_CatalogueSimilarPresenterFactory(
      CatalogueModule module, Provider<CatalogueSimilarPresenterImpl> presenterProvider) {
    // Null checks by assert, evaluated only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public CatalogueSimilarPresenter get() {
    // The order is fixed: the provider is asked first, then the module method, then the null check
    // on what it returned.
    return Preconditions.checkNotNull(
        module.catalogueSimilarPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogueSimilarPresenter> create(
      CatalogueModule module, Provider<CatalogueSimilarPresenterImpl> presenterProvider) {
    // Static form of the constructor, returning the factory as the Factory interface.
    return new CatalogueModule_CatalogueSimilarPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link CatalogueModule#catalogueSimilarPresenter(CatalogueSimilarPresenterImpl)}.
   */
  public static CatalogueSimilarPresenter proxyCatalogueSimilarPresenter(
      CatalogueModule instance, Object presenter) {
    // Casts the Object argument to CatalogueSimilarPresenterImpl, so any other type throws
    // ClassCastException before the module method runs.
    return instance.catalogueSimilarPresenter((CatalogueSimilarPresenterImpl) presenter);
  }
}
