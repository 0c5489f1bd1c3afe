/*
 * Builds a UserLocationsController from eight providers. get() obtains one value from each
 * provider, passes them to the controller's constructor and runs the members injector on the new
 * instance. The static create method only wraps the constructor. Each call to get() constructs a
 * new controller.
 */
package com.welvenor.android.disu.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserLocationsController_Factory implements Factory<UserLocationsController> {
  private final MembersInjector<UserLocationsController> userLocationsControllerMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<LocationController> locationControllerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BooleanPreference> favouritedLastSavedAddressPrefProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<UserController> userControllerProvider;

  public UserLocationsController_Factory(
      MembersInjector<UserLocationsController> userLocationsControllerMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BooleanPreference> favouritedLastSavedAddressPrefProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserController> userControllerProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise nulls are stored unchecked.
    assert userLocationsControllerMembersInjector != null;
    this.userLocationsControllerMembersInjector = userLocationsControllerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert favouritedLastSavedAddressPrefProvider != null;
    this.favouritedLastSavedAddressPrefProvider = favouritedLastSavedAddressPrefProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public UserLocationsController get() {
    // Provider values are fetched in the constructor's parameter order, and the members injector
    // runs after construction, so the constructor's own setup, such as event bus registration and
    // the first sync, has already run.
    return MembersInjectors.injectMembers(
        userLocationsControllerMembersInjector,
        new UserLocationsController(
            contextProvider.get(),
            dataRepositoryProvider.get(),
            locationControllerProvider.get(),
            eventBusProvider.get(),
            favouritedLastSavedAddressPrefProvider.get(),
            sharedPreferencesProvider.get(),
            userControllerProvider.get()));
  }

  /**
   * Static entry point that takes the same providers as the constructor and returns the factory as
   * the Factory interface type.
   */
  public static Factory<UserLocationsController> create(
      MembersInjector<UserLocationsController> userLocationsControllerMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BooleanPreference> favouritedLastSavedAddressPrefProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserController> userControllerProvider) {
    return new UserLocationsController_Factory(
        userLocationsControllerMembersInjector,
        contextProvider,
        dataRepositoryProvider,
        locationControllerProvider,
        eventBusProvider,
        favouritedLastSavedAddressPrefProvider,
        sharedPreferencesProvider,
        userControllerProvider);
  }
}
