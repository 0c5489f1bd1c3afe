/*
 * Adapts PriorityOffersModule's priorityOffersListPresenter method into a Factory for the list
 * presenter interface. Each get() asks the provider for a PriorityOffersListPresenter and returns
 * whatever the module method gives back for it, with the module and provider fixed at
 * construction.
 */
package com.welvenor.android.disu.offers.priority;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriorityOffersModule_PriorityOffersListPresenterFactory
    implements Factory<PriorityOffersListMvp.Presenter> {
  private final PriorityOffersModule module;

  private final Provider<PriorityOffersListPresenter> presenterProvider;

  public PriorityOffersModule_PriorityOffersListPresenterFactory(
      PriorityOffersModule module, Provider<PriorityOffersListPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PriorityOffersListMvp.Presenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method yields null; otherwise the value is returned unchanged.
    return Preconditions.checkNotNull(
        module.priorityOffersListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriorityOffersListMvp.Presenter> create(
      PriorityOffersModule module,
      Provider<PriorityOffersListPresenter> presenterProvider) {
    return new PriorityOffersModule_PriorityOffersListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PriorityOffersModule#priorityOffersListPresenter} */
  public static PriorityOffersListMvp.Presenter proxyPriorityOffersListPresenter(
      PriorityOffersModule instance, Object presenter) {
    // Casts the Object argument to PriorityOffersListPresenter, so an argument of the wrong type
    // throws ClassCastException instead of reaching the module.
    return instance.priorityOffersListPresenter((PriorityOffersListPresenter) presenter);
  }
}
