/*
 * Turns PriorityOffersModule's priorityOfferDetailsPresenter binding into a Factory. get() fetches
 * a PriorityOfferDetailsPresenter from its provider, passes it through the module method and
 * returns the result typed as the detail presenter interface. The module instance and the provider
 * are fixed at construction.
 */
package com.welvenor.android.disu.offers.priority;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriorityOffersModule_PriorityOfferDetailsPresenterFactory
    implements Factory<PriorityOfferDetailsMvp.Presenter> {
  private final PriorityOffersModule module;

  private final Provider<PriorityOfferDetailsPresenter> presenterProvider;

  public PriorityOffersModule_PriorityOfferDetailsPresenterFactory(
      PriorityOffersModule module, Provider<PriorityOfferDetailsPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PriorityOfferDetailsMvp.Presenter get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.priorityOfferDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriorityOfferDetailsMvp.Presenter> create(
      PriorityOffersModule module,
      Provider<PriorityOfferDetailsPresenter> presenterProvider) {
    return new PriorityOffersModule_PriorityOfferDetailsPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PriorityOffersModule#priorityOfferDetailsPresenter} */
  public static PriorityOfferDetailsMvp.Presenter proxyPriorityOfferDetailsPresenter(
      PriorityOffersModule instance, Object presenter) {
    // The argument arrives as Object and is cast, so anything other than a
    // PriorityOfferDetailsPresenter fails with ClassCastException before the module method runs.
    return instance.priorityOfferDetailsPresenter(
        (PriorityOfferDetailsPresenter) presenter);
  }
}
