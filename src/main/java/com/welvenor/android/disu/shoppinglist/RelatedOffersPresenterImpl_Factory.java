/*
 * Dagger factory that builds a new RelatedOffersPresenterImpl on every get() from the repository
 * and locale providers. create is the static entry point. newRelatedOffersPresenterImpl builds the
 * presenter directly from plain values, without providers.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedOffersPresenterImpl_Factory implements Factory<RelatedOffersPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<LocaleController> localeControllerProvider;

  public RelatedOffersPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocaleController> localeControllerProvider) {  
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  /**
   * Nothing is cached here; any sharing of presenters has to come from scoping outside this
   * factory.
   */
  @Override public RelatedOffersPresenterImpl get() {  
    return new RelatedOffersPresenterImpl(dataRepositoryProvider.get(), localeControllerProvider.get());
  }

  public static Factory<RelatedOffersPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocaleController> localeControllerProvider) {  
    return new RelatedOffersPresenterImpl_Factory(dataRepositoryProvider, localeControllerProvider);
  }

  /** Proxies {@link RelatedOffersPresenterImpl#RelatedOffersPresenterImpl} */
  public static RelatedOffersPresenterImpl newRelatedOffersPresenterImpl(DataRepository dataRepository, LocaleController localeController) {  
    return new RelatedOffersPresenterImpl(dataRepository, localeController);
  }
}
