// Stand-in for Google Play services' fused location provider. It hands on to
// android.location.LocationManager: a request listens to every provider but the passive one
// (under Robolectric a test sets a fix with ShadowLocationManager.simulateLocation on "gps" or
// "network"); the fastest interval and the smallest displacement become the manager's minimum
// time and distance, and the request ends after its number of updates or its expiration.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
  private final Map<LocationListener, Updates> requests = new HashMap<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  FusedLocationProviderApi() {
  }

  /** The newest last known fix of all providers, or null. */
  public Location getLastLocation(GoogleApiClient client) {
    checkConnected(client);
    return newestFix(locationManager(client.getContext()));
  }

  public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client,
      LocationRequest request, LocationListener listener) {
    checkConnected(client);
    removeLocationUpdates(client, listener);
    Updates updates = new Updates(locationManager(client.getContext()), listener,
        request.numUpdates);
    requests.put(listener, updates);
    for (String provider : updates.manager.getAllProviders()) {
      if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
        updates.manager.requestLocationUpdates(provider, request.fastestInterval,
            request.smallestDisplacement, updates, Looper.getMainLooper());
      }
    }
    if (request.expirationDuration != Long.MAX_VALUE) {
      mainHandler.postDelayed(() -> remove(listener, updates), request.expirationDuration);
    }
    return new PendingResult<>(new Status(Status.SUCCESS, null));
  }

  /** Removes the request made with this very listener, if there is one. */
  public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client,
      LocationListener listener) {
    Updates updates = requests.get(listener);
    if (updates != null) {
      remove(listener, updates);
    }
    return new PendingResult<>(new Status(Status.SUCCESS, null));
  }

  private synchronized void remove(LocationListener listener, Updates updates) {
    if (requests.get(listener) == updates) {
      requests.remove(listener);
    }
    updates.manager.removeUpdates(updates);
  }

  private static void checkConnected(GoogleApiClient client) {
    if (!client.isConnected()) {
      throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
  }

  static LocationManager locationManager(Context context) {
    return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** The newest last known fix of all the manager's providers, or null. */
  static Location newestFix(LocationManager manager) {
    Location newest = null;
    for (String provider : manager.getAllProviders()) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    return newest;
  }

  private final class Updates implements android.location.LocationListener {
    final LocationManager manager;
    final LocationListener listener;
    int remaining;

    Updates(LocationManager manager, LocationListener listener, int numUpdates) {
      this.manager = manager;
      this.listener = listener;
      remaining = numUpdates;
    }

    @Override public void onLocationChanged(Location location) {
      if (remaining <= 0) {
        return;
      }
      remaining--;
      if (remaining == 0) {
        remove(listener, this);
      }
      listener.onLocationChanged(location);
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override public void onProviderEnabled(String provider) {
    }

    @Override public void onProviderDisabled(String provider) {
    }
  }
}
