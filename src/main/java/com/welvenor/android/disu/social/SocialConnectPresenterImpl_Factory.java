/*
 * Supplies SocialConnectPresenterImpl instances, fetching the UserController and EventBus from
 * their providers anew on every get() call.
 */
package com.welvenor.android.disu.social;

import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SocialConnectPresenterImpl_Factory implements Factory<SocialConnectPresenterImpl> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SocialConnectPresenterImpl_Factory(
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when Java assertions are enabled.
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SocialConnectPresenterImpl get() {
    // Each call builds a new presenter; this factory keeps no instance between calls.
    return new SocialConnectPresenterImpl(userControllerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<SocialConnectPresenterImpl> create(
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SocialConnectPresenterImpl_Factory(userControllerProvider, eventBusProvider);
  }

  /**
   * Proxies {@link SocialConnectPresenterImpl#SocialConnectPresenterImpl} constructor.
   */
  public static SocialConnectPresenterImpl newSocialConnectPresenterImpl(
      UserController userController, EventBus eventBus) {
    // Builds the presenter from ready instances, without going through any provider.
    return new SocialConnectPresenterImpl(userController, eventBus);
  }
}
