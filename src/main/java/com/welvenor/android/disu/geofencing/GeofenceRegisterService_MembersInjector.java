/*
 * Fills the GeofenceController field of a GeofenceRegisterService from a Provider, either through
 * injectMembers or through the static helper.
 */
package com.welvenor.android.disu.geofencing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceRegisterService_MembersInjector
    implements MembersInjector<GeofenceRegisterService> {
  private final Provider<GeofenceController> geofenceControllerProvider;

  public GeofenceRegisterService_MembersInjector(
      Provider<GeofenceController> geofenceControllerProvider) {
    // The assert only checks when Java assertions are enabled, so a null provider may instead fail
    // later at get.
    assert geofenceControllerProvider != null;
    this.geofenceControllerProvider = geofenceControllerProvider;
  }

  public static MembersInjector<GeofenceRegisterService> create(
      Provider<GeofenceController> geofenceControllerProvider) {
    return new GeofenceRegisterService_MembersInjector(geofenceControllerProvider);
  }

  @Override
  public void injectMembers(GeofenceRegisterService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so the instance received is whatever the provider returns at
    // that moment.
    instance.geofenceController = geofenceControllerProvider.get();
  }

  public static void injectGeofenceController(
      GeofenceRegisterService instance,
      Provider<GeofenceController> geofenceControllerProvider) {
    instance.geofenceController = geofenceControllerProvider.get();
  }
}
