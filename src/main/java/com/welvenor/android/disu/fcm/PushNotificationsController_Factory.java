/*
 * Builds a new PushNotificationsController on every get() from the current SharedPreferences and
 * EventBus provider values. It then passes the controller through the members injector and returns
 * it. Any single-instance behaviour has to come from whatever wraps this factory. create is a
 * static shortcut for the constructor.
 */
package com.welvenor.android.disu.fcm;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PushNotificationsController_Factory
    implements Factory<PushNotificationsController> {
  private final MembersInjector<PushNotificationsController>
      pushNotificationsControllerMembersInjector;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public PushNotificationsController_Factory(
      MembersInjector<PushNotificationsController> pushNotificationsControllerMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when Java assertions are enabled, so with them off a null
    // provider surfaces later, at get().
    assert pushNotificationsControllerMembersInjector != null;
    this.pushNotificationsControllerMembersInjector = pushNotificationsControllerMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushNotificationsController get() {
    // Constructor injection runs first and member injection second, so any member-injected fields
    // are set only after the constructor has already read the registration id from preferences.
    return MembersInjectors.injectMembers(
        pushNotificationsControllerMembersInjector,
        new PushNotificationsController(sharedPreferencesProvider.get(), eventBusProvider.get()));
  }

  public static Factory<PushNotificationsController> create(
      MembersInjector<PushNotificationsController> pushNotificationsControllerMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushNotificationsController_Factory(
        pushNotificationsControllerMembersInjector, sharedPreferencesProvider, eventBusProvider);
  }
}
