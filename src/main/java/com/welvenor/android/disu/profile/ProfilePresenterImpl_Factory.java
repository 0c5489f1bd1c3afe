/*
 * Builds ProfilePresenterImpl instances for the component. get creates a new presenter on every
 * call from whatever the two providers return at that moment, so any reuse comes from the
 * DoubleCheck wrapper around this factory. newProfilePresenterImpl builds one directly from
 * instances already at hand.
 */
package com.welvenor.android.disu.profile;

import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ProfilePresenterImpl_Factory(
      Provider<UserController> userControllerProvider, Provider<EventBus> eventBusProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider shows
    // up later as a NullPointerException in get.
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ProfilePresenterImpl get() {
    return new ProfilePresenterImpl(userControllerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ProfilePresenterImpl> create(
      Provider<UserController> userControllerProvider, Provider<EventBus> eventBusProvider) {
    return new ProfilePresenterImpl_Factory(userControllerProvider, eventBusProvider);
  }

  /** Proxies {@link ProfilePresenterImpl#ProfilePresenterImpl(UserController, EventBus)}. */
  public static ProfilePresenterImpl newProfilePresenterImpl(
      UserController userController, EventBus eventBus) {
    return new ProfilePresenterImpl(userController, eventBus);
  }
}
