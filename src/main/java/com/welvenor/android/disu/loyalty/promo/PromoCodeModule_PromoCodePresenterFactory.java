/*
 * Supplies a PromoCodePresenter by taking an impl from its provider and passing it through
 * PromoCodeModule's binding method. Caching is left to the DoubleCheck wrapper the component puts
 * around this factory.
 */
package com.welvenor.android.disu.loyalty.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoCodeModule_PromoCodePresenterFactory implements Factory<PromoCodePresenter> {
  private final PromoCodeModule module;

  private final Provider<PromoCodePresenterImpl> presenterProvider;

  public PromoCodeModule_PromoCodePresenterFactory(PromoCodeModule module, Provider<PromoCodePresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call gets a new impl from presenterProvider, because the impl factory does not cache. The
   * null check turns a null module result into a NullPointerException.
   */
  @Override
  public PromoCodePresenter get() {
    return Preconditions.checkNotNull(
        module.promoCodePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoCodePresenter> create(PromoCodeModule module, Provider<PromoCodePresenterImpl> presenterProvider) {
    return new PromoCodeModule_PromoCodePresenterFactory(module, presenterProvider);
  }

  /**
   * Takes Object and casts it, so anything other than a PromoCodePresenterImpl fails with
   * ClassCastException.
   */
  public static PromoCodePresenter proxyPromoCodePresenter(PromoCodeModule instance, Object presenter) {
    return instance.promoCodePresenter((PromoCodePresenterImpl) presenter);
  }
}
