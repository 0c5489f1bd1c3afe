/*
 * Exposes an OffersRepositoryImpl as OffersRepository. get pulls an instance from
 * offersRepositoryProvider, passes it through OfferModule.offersRepository and rejects null with a
 * NullPointerException.
 */
package com.welvenor.android.disu.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_OffersRepositoryFactory implements Factory<OffersRepository> {
  private final OfferModule module;

  private final Provider<OffersRepositoryImpl> offersRepositoryProvider;

  public OfferModule_OffersRepositoryFactory(OfferModule module, Provider<OffersRepositoryImpl> offersRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert offersRepositoryProvider != null;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public OffersRepository get() {  
    return Preconditions.checkNotNull(
        module.offersRepository(offersRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OffersRepository> create(OfferModule module, Provider<OffersRepositoryImpl> offersRepositoryProvider) {  
    return new OfferModule_OffersRepositoryFactory(module, offersRepositoryProvider);
  }

  /** Proxies {@link OfferModule#offersRepository(OffersRepositoryImpl)}. */
  public static OffersRepository proxyOffersRepository(OfferModule instance, Object offersRepository) {
    // Cast from Object, so passing anything other than an OffersRepositoryImpl throws
    // ClassCastException.
    return instance.offersRepository((OffersRepositoryImpl) offersRepository);
  }
}
