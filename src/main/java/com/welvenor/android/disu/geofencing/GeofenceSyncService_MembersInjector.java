/*
 * Fills the GeofenceController and LocationController fields of a GeofenceSyncService from two
 * Providers, either together through injectMembers or one at a time through the static helpers.
 */
package com.welvenor.android.disu.geofencing;

import com.welvenor.android.disu.location.LocationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceSyncService_MembersInjector
    implements MembersInjector<GeofenceSyncService> {
  private final Provider<GeofenceController> geofenceControllerProvider;

  private final Provider<LocationController> locationControllerProvider;

  public GeofenceSyncService_MembersInjector(
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<LocationController> locationControllerProvider) {
    // Both asserts take effect only when Java assertions are enabled.
    assert geofenceControllerProvider != null;
    this.geofenceControllerProvider = geofenceControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
  }

  public static MembersInjector<GeofenceSyncService> create(
      Provider<GeofenceController> geofenceControllerProvider,
      Provider<LocationController> locationControllerProvider) {
    return new GeofenceSyncService_MembersInjector(
        geofenceControllerProvider, locationControllerProvider);
  }

  @Override
  public void injectMembers(GeofenceSyncService instance) {
    // A null service is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each call asks its provider again, so a second
    // injection can assign different instances if the provider does not reuse them.
    instance.geofenceController = geofenceControllerProvider.get();
    instance.locationController = locationControllerProvider.get();
  }

  public static void injectGeofenceController(
      GeofenceSyncService instance,
      Provider<GeofenceController> geofenceControllerProvider) {
    instance.geofenceController = geofenceControllerProvider.get();
  }

  public static void injectLocationController(
      GeofenceSyncService instance,
      Provider<LocationController> locationControllerProvider) {
    instance.locationController = locationControllerProvider.get();
  }
}
