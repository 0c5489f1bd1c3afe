/*
 * Exposes an OfferPresenterImpl as OfferPresenter. get takes an instance from presenterProvider,
 * returns it through OfferModule.offerPresenter and turns a null result into a
 * NullPointerException.
 */
package com.welvenor.android.disu.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_OfferPresenterFactory implements Factory<OfferPresenter> {
  private final OfferModule module;

  private final Provider<OfferPresenterImpl> presenterProvider;

  public OfferModule_OfferPresenterFactory(OfferModule module, Provider<OfferPresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfferPresenter get() {  
    return Preconditions.checkNotNull(
        module.offerPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferPresenter> create(OfferModule module, Provider<OfferPresenterImpl> presenterProvider) {  
    return new OfferModule_OfferPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link OfferModule#offerPresenter(OfferPresenterImpl)}. */
  public static OfferPresenter proxyOfferPresenter(OfferModule instance, Object presenter) {
    // The Object argument is cast here, so a value that is not an OfferPresenterImpl throws
    // ClassCastException.
    return instance.offerPresenter((OfferPresenterImpl) presenter);
  }
}
