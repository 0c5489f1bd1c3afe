/*
 * Fills the pushNotificationsController field of an FcmInstanceIdService from a Provider. It can
 * do this through a reusable injector instance or through a static helper for just that field. The
 * provider is asked for a value at each injection, so whether services share one controller
 * depends on that provider.
 */
package com.welvenor.android.disu.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmInstanceIdService_MembersInjector
    implements MembersInjector<FcmInstanceIdService> {
  private final Provider<PushNotificationsController> pushNotificationsControllerProvider;

  public FcmInstanceIdService_MembersInjector(
      Provider<PushNotificationsController> pushNotificationsControllerProvider) {
    // This null check runs only when Java assertions are enabled.
    assert pushNotificationsControllerProvider != null;
    this.pushNotificationsControllerProvider = pushNotificationsControllerProvider;
  }

  public static MembersInjector<FcmInstanceIdService> create(
      Provider<PushNotificationsController> pushNotificationsControllerProvider) {
    return new FcmInstanceIdService_MembersInjector(pushNotificationsControllerProvider);
  }

  @Override
  public void injectMembers(FcmInstanceIdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pushNotificationsController = pushNotificationsControllerProvider.get();
  }

  public static void injectPushNotificationsController(
      FcmInstanceIdService instance,
      Provider<PushNotificationsController> pushNotificationsControllerProvider) {
    // Unlike injectMembers, this static helper does not check the instance, so a null one fails
    // only at the field write.
    instance.pushNotificationsController = pushNotificationsControllerProvider.get();
  }
}
