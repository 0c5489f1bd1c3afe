/*
 * Dagger members injector that fills the geofenceController field of a
 * GeofencePeriodicUpdateService from a provider.
 */
package com.welvenor.android.disu.geofencing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofencePeriodicUpdateService_MembersInjector
        implements MembersInjector<GeofencePeriodicUpdateService> {
    private final Provider<GeofenceController> geofenceControllerProvider;

    public GeofencePeriodicUpdateService_MembersInjector(
            Provider<GeofenceController> geofenceControllerProvider) {
        // A null provider is rejected here only when Java assertions are enabled.
        assert geofenceControllerProvider != null;
        this.geofenceControllerProvider = geofenceControllerProvider;
    }

    @Override
    public void injectMembers(GeofencePeriodicUpdateService instance) {
        // A null instance throws before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every injection, so whether services share one controller depends
        // on the provider's scope.
        instance.geofenceController = geofenceControllerProvider.get();
    }

    public static MembersInjector<GeofencePeriodicUpdateService> create(
            Provider<GeofenceController> geofenceControllerProvider) {
        return new GeofencePeriodicUpdateService_MembersInjector(geofenceControllerProvider);
    }

    /**
     * Static variant that sets the single field without building an injector; a null instance
     * fails with NullPointerException on the field write.
     */
    public static void injectGeofenceController(
            GeofencePeriodicUpdateService instance,
            Provider<GeofenceController> geofenceControllerProvider) {
        instance.geofenceController = geofenceControllerProvider.get();
    }
}
