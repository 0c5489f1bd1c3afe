/*
 * Builds LoyaltyRewardPresenterImpl instances for Dagger. The four providers are stored at
 * construction, and each get call asks every provider for a dependency and creates a new
 * presenter, so calls share no presenter instance. create is the static entry point that wraps the
 * providers, while newLoyaltyRewardPresenterImpl builds a presenter directly from dependencies
 * that are already resolved.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyRewardPresenterImpl_Factory implements Factory<LoyaltyRewardPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<CountriesController> countriesControllerProvider;
  public LoyaltyRewardPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<CountriesController> countriesControllerProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // throws on the first get.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert countriesControllerProvider != null;
    this.countriesControllerProvider = countriesControllerProvider;
  }

  @Override
  public LoyaltyRewardPresenterImpl get() {  
    // The providers are read again on every call, so a provider that hands out new objects gives
    // each presenter its own dependencies.
    return new LoyaltyRewardPresenterImpl(dataRepositoryProvider.get(), userControllerProvider.get(), trackerProvider.get(), countriesControllerProvider.get());
  }

  public static Factory<LoyaltyRewardPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<CountriesController> countriesControllerProvider) {  
    return new LoyaltyRewardPresenterImpl_Factory(dataRepositoryProvider, userControllerProvider, trackerProvider, countriesControllerProvider);
  }

  /** Proxies {@link LoyaltyRewardPresenterImpl#LoyaltyRewardPresenterImpl} */
  public static LoyaltyRewardPresenterImpl newLoyaltyRewardPresenterImpl(
      DataRepository dataRepository, UserController userController, Tracker tracker, CountriesController countriesController) {
    return new LoyaltyRewardPresenterImpl(dataRepository, userController, tracker, countriesController);
  }
}
