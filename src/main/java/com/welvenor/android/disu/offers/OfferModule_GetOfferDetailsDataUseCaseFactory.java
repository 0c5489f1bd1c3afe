/*
 * Supplies GetOfferDetailsDataUseCase. get asks the repository provider and both scheduler
 * providers for values, passes them to OfferModule.getOfferDetailsDataUseCase and rejects a null
 * result. Nothing is cached here, so any reuse of one use case per activity has to come from the
 * component that wraps this factory, matching the module's scope.
 */
package com.welvenor.android.disu.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OfferModule_GetOfferDetailsDataUseCaseFactory implements Factory<GetOfferDetailsDataUseCase> {
  private final OfferModule module;

  private final Provider<OffersRepository> offersRepositoryProvider;

  /**
   * The two Scheduler providers share a type. Only the constructor's parameter order keeps the
   * subscribe-side provider apart from the observe-side one, so callers of create must pass them
   * in that order.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public OfferModule_GetOfferDetailsDataUseCaseFactory(OfferModule module, Provider<OffersRepository> offersRepositoryProvider, Provider<Scheduler> subscribeOnSchedulerProvider, Provider<Scheduler> observeOnSchedulerProvider) {  
    assert module != null;
    this.module = module;
    assert offersRepositoryProvider != null;
    this.offersRepositoryProvider = offersRepositoryProvider;
    assert subscribeOnSchedulerProvider != null;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    assert observeOnSchedulerProvider != null;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public GetOfferDetailsDataUseCase get() {  
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.getOfferDetailsDataUseCase(offersRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetOfferDetailsDataUseCase> create(OfferModule module, Provider<OffersRepository> offersRepositoryProvider, Provider<Scheduler> subscribeOnSchedulerProvider, Provider<Scheduler> observeOnSchedulerProvider) {  
    return new OfferModule_GetOfferDetailsDataUseCaseFactory(module, offersRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  /** Proxies {@link OfferModule#getOfferDetailsDataUseCase(OffersRepository, Scheduler, Scheduler)}. */
  public static GetOfferDetailsDataUseCase proxyGetOfferDetailsDataUseCase(OfferModule instance, OffersRepository offersRepository, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    // Calls the module directly with the schedulers in the same subscribe-then-observe order,
    // bypassing the providers.
    return instance.getOfferDetailsDataUseCase(offersRepository, subscribeOnScheduler, observeOnScheduler);
  }
}
