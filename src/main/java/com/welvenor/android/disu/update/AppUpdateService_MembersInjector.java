/*
 * Fills the two @Inject fields of AppUpdateService from the providers it is built with. create and
 * the constructor store the providers, and injectMembers calls get on each provider at every
 * injection. Whether a service receives a shared or a fresh controller therefore depends on the
 * provider. The two static inject methods each set one field from a given provider and do not
 * check the instance for null.
 */
package com.welvenor.android.disu.update;

import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.geofencing.GeofenceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateService_MembersInjector implements MembersInjector<AppUpdateService> {
  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<PushNotificationsController> pushNotificationsControllerProvider;

  public AppUpdateService_MembersInjector(
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<PushNotificationsController> pushNotificationsControllerProvider) {
    // Asserts run only when assertions are enabled, so a null provider can otherwise get past here
    // and fail later inside injectMembers.
    assert geofenceControllerProvider != null;
    this.geofenceControllerProvider = geofenceControllerProvider;
    assert pushNotificationsControllerProvider != null;
    this.pushNotificationsControllerProvider = pushNotificationsControllerProvider;
  }

  public static MembersInjector<AppUpdateService> create(
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<PushNotificationsController> pushNotificationsControllerProvider) {
    return new AppUpdateService_MembersInjector(
        geofenceControllerProvider, pushNotificationsControllerProvider);
  }

  @Override
  public void injectMembers(AppUpdateService instance) {
    // Rejects a null service before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.geofenceController = geofenceControllerProvider.get();
    instance.pushNotificationsController = pushNotificationsControllerProvider.get();
  }

  public static void injectGeofenceController(
      AppUpdateService instance, Provider<GeofenceController> geofenceControllerProvider) {
    instance.geofenceController = geofenceControllerProvider.get();
  }

  public static void injectPushNotificationsController(
      AppUpdateService instance,
      Provider<PushNotificationsController> pushNotificationsControllerProvider) {
    instance.pushNotificationsController = pushNotificationsControllerProvider.get();
  }
}
