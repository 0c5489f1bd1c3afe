/*
 * Creates a new UserDetailsPresenterImpl on every get() call. It takes one value from each of six
 * providers and passes them to the constructor in this order: data repository, user controller,
 * countries controller, tracker, favourited-address preference, event bus. The providers are fixed
 * when the factory is made, through either the constructor or the static create method. The
 * factory keeps no presenter of its own, so whether presenters are reused depends on how a caller
 * wraps it.
 */
package com.welvenor.android.disu.userdetails;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserDetailsPresenterImpl_Factory
        implements Factory<UserDetailsPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<CountriesController> countriesControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<BooleanPreference>
      favouritedLastSavedAddressPrefProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Each assert rejects a null provider only when the JVM runs with assertions enabled. Otherwise
   * a null is stored, and get() fails with a NullPointerException when it calls get() on it.
   */
  public UserDetailsPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<CountriesController> countriesControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<BooleanPreference> favouritedLastSavedAddressPrefProvider,
      Provider<EventBus> eventBusProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert countriesControllerProvider != null;
    this.countriesControllerProvider = countriesControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert favouritedLastSavedAddressPrefProvider != null;
    this.favouritedLastSavedAddressPrefProvider =
        favouritedLastSavedAddressPrefProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserDetailsPresenterImpl get() {
    // The providers are queried at call time and in argument order, so whether two presenters
    // share a tracker or an event bus depends on each provider's own scoping, not on this factory.
    return new UserDetailsPresenterImpl(
        dataRepositoryProvider.get(),
        userControllerProvider.get(),
        countriesControllerProvider.get(),
        trackerProvider.get(),
        favouritedLastSavedAddressPrefProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<UserDetailsPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<CountriesController> countriesControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<BooleanPreference> favouritedLastSavedAddressPrefProvider,
      Provider<EventBus> eventBusProvider) {
    return new UserDetailsPresenterImpl_Factory(
        dataRepositoryProvider,
        userControllerProvider,
        countriesControllerProvider,
        trackerProvider,
        favouritedLastSavedAddressPrefProvider,
        eventBusProvider);
  }
}
