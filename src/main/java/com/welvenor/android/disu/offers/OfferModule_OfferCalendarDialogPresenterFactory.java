/*
 * Exposes an OfferCalendarDialogPresenterImpl as OfferCalendarDialogPresenter. get takes an
 * instance from presenterProvider, passes it through OfferModule.offerCalendarDialogPresenter
 * unchanged and throws NullPointerException if the result is null.
 */
package com.welvenor.android.disu.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_OfferCalendarDialogPresenterFactory implements Factory<OfferCalendarDialogPresenter> {
  private final OfferModule module;

  private final Provider<OfferCalendarDialogPresenterImpl> presenterProvider;

  public OfferModule_OfferCalendarDialogPresenterFactory(OfferModule module, Provider<OfferCalendarDialogPresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfferCalendarDialogPresenter get() {  
    return Preconditions.checkNotNull(
        module.offerCalendarDialogPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferCalendarDialogPresenter> create(OfferModule module, Provider<OfferCalendarDialogPresenterImpl> presenterProvider) {  
    return new OfferModule_OfferCalendarDialogPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link OfferModule#offerCalendarDialogPresenter(OfferCalendarDialogPresenterImpl)}. */
  public static OfferCalendarDialogPresenter proxyOfferCalendarDialogPresenter(OfferModule instance, Object presenter) {
    // The argument is typed Object and cast here, so anything other than an
    // OfferCalendarDialogPresenterImpl throws ClassCastException.
    return instance.offerCalendarDialogPresenter((OfferCalendarDialogPresenterImpl) presenter);
  }
}
