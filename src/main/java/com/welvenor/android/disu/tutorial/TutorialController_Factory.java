/*
 * A Dagger factory that builds a TutorialController from four providers and then runs the members
 * injector on it. Each get call pulls values from the providers and constructs a new controller.
 * Whether one controller is reused is decided by whatever holds this factory, not here.
 */
package com.welvenor.android.disu.tutorial;

import android.content.SharedPreferences;

import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TutorialController_Factory implements Factory<TutorialController> {
  private final MembersInjector<TutorialController> tutorialControllerMembersInjector;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UserLocationsController> userLocationsControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TutorialController_Factory(
      MembersInjector<TutorialController> tutorialControllerMembersInjector,
      Provider<UserController> userControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored as
    // is and fails later, when get calls it.
    assert tutorialControllerMembersInjector != null;
    this.tutorialControllerMembersInjector = tutorialControllerMembersInjector;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert userLocationsControllerProvider != null;
    this.userLocationsControllerProvider = userLocationsControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TutorialController get() {
    // The constructor receives its four dependencies first. injectMembers then applies any field
    // or method injection to the finished object, and returns it.
    return MembersInjectors.injectMembers(
        tutorialControllerMembersInjector,
        new TutorialController(
            userControllerProvider.get(),
            userLocationsControllerProvider.get(),
            eventBusProvider.get(),
            sharedPreferencesProvider.get()));
  }

  /**
   * Static creation method, the same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<TutorialController> create(
      MembersInjector<TutorialController> tutorialControllerMembersInjector,
      Provider<UserController> userControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialController_Factory(
        tutorialControllerMembersInjector,
        userControllerProvider,
        userLocationsControllerProvider,
        eventBusProvider,
        sharedPreferencesProvider);
  }
}
