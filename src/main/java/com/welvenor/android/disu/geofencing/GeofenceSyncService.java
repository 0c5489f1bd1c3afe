/*
 * Runs in the background and triggers a geofence resync whenever the device has moved at least the
 * sync distance away from the last sync point. onCreate injects the controllers and starts an
 * asynchronous GoogleApiClient connect. onConnected registers for fused location updates once the
 * client, the fine location permission and location services all pass. onDestroy unregisters and
 * disconnects. A far enough fix replaces the stored sync location and asks the GeofenceController
 * to sync.
 */
package com.welvenor.android.disu.geofencing;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationHelpers;

import javax.inject.Inject;

import timber.log.Timber;

public class GeofenceSyncService extends Service
    implements GoogleApiClient.ConnectionCallbacks,
    LocationListener {

    public static final int UPDATE_INTERVAL = 15 * 60 * 1000; // 15 min
    public static final int FASTEST_UPDATE_INTERVAL = 5 * 60 * 1000; // 5 min
    public static final int MAX_WAIT_TIME = 10 * 1000; // 10 seconds

    private GoogleApiClient googleApiClient;
    private Context context;

    @Inject
    GeofenceController geofenceController;

    @Inject
    LocationController locationController;

    /**
     * Explicit intent that targets this service class.
     */
    public static Intent getIntent(final Context context) {
        return new Intent(context, GeofenceSyncService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before connect, because onConnected and onLocationChanged read
        // geofenceController.
        App.get().component().inject(this);
        context = App.getAppContext();

        googleApiClient = new GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .build();
        googleApiClient.connect();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after it is killed; the intent may
        // then be null, which this method ignores.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // removeLocationUpdates needs a connected client, so it is skipped when the connection
        // never came up or was lost.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        googleApiClient.disconnect();
        super.onDestroy();
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // When any check fails, no updates are requested for this connection.
        if (isLocationUpdateAvailable()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                getLocationRequest(),
                this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.d("GoogleApiClient onConnectionSuspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        // Distance is compared in the same unit as getSyncDistance; with a sync distance of 1000,
        // a fix 1200 away triggers a sync and one 999 away does nothing.
        final float distanceBetweenLocations = LocationHelpers.calculateDistanceFromCurrentLocation(
            location,
            geofenceController.getLastSyncLocation().getLatitude(),
            geofenceController.getLastSyncLocation().getLongitude());

        if (distanceBetweenLocations >= geofenceController.getSyncDistance()) {
            Timber.d("Location distance changed, requesting geofences sync. Distance: %s",
                distanceBetweenLocations);
            // The flag and the new location are stored before syncGeofencesIfNeeded is called, and
            // the new location becomes the reference point for later fixes.
            geofenceController.setShouldReRegisterGeofences();
            geofenceController.setNewSyncLocation(location);
            geofenceController.syncGeofencesIfNeeded();
        }
    }

    private LocationRequest getLocationRequest() {
        // Smallest displacement filters only against the last delivered fix, not the last sync
        // point, so onLocationChanged still checks the distance itself; intervals are in
        // milliseconds, 900000 normal and 300000 fastest.
        return new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setSmallestDisplacement(geofenceController.getSyncDistance())
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(FASTEST_UPDATE_INTERVAL)
            .setMaxWaitTime(MAX_WAIT_TIME);
    }

    private boolean isLocationUpdateAvailable() {
        // Checks run in order: the first failure is logged and the later checks are skipped.
        boolean locationUpdateAvailable = true;
        if (!googleApiClient.isConnected()) {
            locationUpdateAvailable = false;
            Timber.d("GoogleApiClient not connected. Location update request unavailable!");
        } else if (!AndroidUtils.hasPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationUpdateAvailable = false;
            Timber.d("ACCESS_FINE_LOCATION permission not granted! Location update request "
                + "unavailable!");
        } else if (!LocationHelpers.areLocationServicesAvailable(context)) {
            locationUpdateAvailable = false;
            Timber.d("Location services are not available!");
        }
        return locationUpdateAvailable;
    }
}
