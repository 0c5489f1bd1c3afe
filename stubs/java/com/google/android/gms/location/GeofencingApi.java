// Stand-in for Google Play services' geofencing API. It hands on to
// android.location.LocationManager: while geofences are registered it listens to every provider
// but the passive one (under Robolectric a test sets a fix with
// ShadowLocationManager.simulateLocation on "gps" or "network"), and for each fix it sends the
// registered PendingIntent with the geofences entered or left (ENTER on the first fix inside too),
// and with those still inside after their loitering delay (DWELL). When the last of gps and
// network is switched off, it sends GEOFENCE_NOT_AVAILABLE and drops every geofence.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GeofencingApi implements android.location.LocationListener {
  private final List<Registration> registrations = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Context context;
  private LocationManager manager;

  GeofencingApi() {
  }

  public synchronized PendingResult<Status> addGeofences(GoogleApiClient client,
      GeofencingRequest request, PendingIntent pendingIntent) {
    // No location permission is checked here, while Play services throws SecurityException when
    // the app lacks ACCESS_FINE_LOCATION.
    checkConnected(client);
    context = client.getContext();
    manager = FusedLocationProviderApi.locationManager(context);
    if (!isLocationOn()) {
      return result(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE, "GEOFENCE_NOT_AVAILABLE");
    }
    // No count is checked here, so any number of geofences registers; Play services fails with
    // GEOFENCE_TOO_MANY_GEOFENCES past 100 active geofences per app.
    List<Registration> added = new ArrayList<>();
    for (Geofence geofence : request.geofences) {
      removeRequestId(geofence.requestId);
      added.add(new Registration(geofence, pendingIntent));
    }
    boolean wasListening = !registrations.isEmpty();
    registrations.addAll(added);
    if (!wasListening) {
      for (String provider : manager.getAllProviders()) {
        if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
          manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
        }
      }
    }
    // The current fix decides at once whether a new geofence is entered.
    mainHandler.post(() -> {
      Location newest = FusedLocationProviderApi.newestFix(manager);
      if (newest != null) {
        onLocationChanged(newest);
      }
    });
    return result(Status.SUCCESS, null);
  }

  public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client,
      PendingIntent pendingIntent) {
    checkConnected(client);
    for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
      Registration registration = it.next();
      if (registration.pendingIntent.equals(pendingIntent)) {
        mainHandler.removeCallbacks(registration.dwell);
        it.remove();
      }
    }
    stopListeningIfEmpty();
    return result(Status.SUCCESS, null);
  }

  @Override public synchronized void onLocationChanged(Location location) {
    long now = SystemClock.elapsedRealtime();
    Set<PendingIntent> targets = new LinkedHashSet<>();
    for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
      Registration registration = it.next();
      if (registration.expiresAt <= now) {
        mainHandler.removeCallbacks(registration.dwell);
        it.remove();
      } else {
        targets.add(registration.pendingIntent);
      }
    }
    for (PendingIntent target : targets) {
      ArrayList<String> entered = new ArrayList<>();
      ArrayList<String> left = new ArrayList<>();
      for (Registration registration : registrations) {
        if (registration.pendingIntent.equals(target)) {
          registration.update(location, entered, left);
        }
      }
      send(target, entered);
      send(target, left);
    }
    stopListeningIfEmpty();
  }

  @Override public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override public void onProviderEnabled(String provider) {
  }

  @Override public synchronized void onProviderDisabled(String provider) {
    if (isLocationOn()) {
      return;
    }
    Set<PendingIntent> targets = new LinkedHashSet<>();
    for (Registration registration : registrations) {
      mainHandler.removeCallbacks(registration.dwell);
      targets.add(registration.pendingIntent);
    }
    registrations.clear();
    stopListeningIfEmpty();
    for (PendingIntent target : targets) {
      sendIntent(target, new Intent()
          .putExtra(GeofencingEvent.EXTRA_ERROR_CODE, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
    }
  }

  /**
   * The intent carries only request IDs, with no transition type or triggering location as Play
   * services' intents have. Entered, left and dwelling geofences go out as separate intents, so a
   * receiver cannot tell them apart from the intent alone.
   */
  private void send(PendingIntent target, ArrayList<String> requestIds) {
    if (!requestIds.isEmpty()) {
      sendIntent(target, new Intent()
          .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, requestIds));
    }
  }

  private void sendIntent(PendingIntent target, Intent fillIn) {
    try {
      target.send(context, 0, fillIn);
    } catch (PendingIntent.CanceledException e) {
      removeTarget(target);
    }
  }

  private synchronized void removeTarget(PendingIntent target) {
    for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
      Registration registration = it.next();
      if (registration.pendingIntent.equals(target)) {
        mainHandler.removeCallbacks(registration.dwell);
        it.remove();
      }
    }
    stopListeningIfEmpty();
  }

  private void removeRequestId(String requestId) {
    for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
      Registration registration = it.next();
      if (registration.geofence.requestId.equals(requestId)) {
        mainHandler.removeCallbacks(registration.dwell);
        it.remove();
      }
    }
  }

  private void stopListeningIfEmpty() {
    if (registrations.isEmpty() && manager != null) {
      manager.removeUpdates(this);
    }
  }

  private boolean isLocationOn() {
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  private static void checkConnected(GoogleApiClient client) {
    if (!client.isConnected()) {
      throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
  }

  private static PendingResult<Status> result(int statusCode, String message) {
    return new PendingResult<>(new Status(statusCode, message));
  }

  private final class Registration {
    final Geofence geofence;
    final PendingIntent pendingIntent;
    final long expiresAt;
    final Runnable dwell;
    Boolean inside;

    Registration(Geofence geofence, PendingIntent pendingIntent) {
      this.geofence = geofence;
      this.pendingIntent = pendingIntent;
      expiresAt = geofence.expirationDuration < 0
          ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + geofence.expirationDuration;
      dwell = () -> {
        synchronized (GeofencingApi.this) {
          if (Boolean.TRUE.equals(inside) && registrations.contains(this)) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(geofence.requestId);
            send(pendingIntent, ids);
          }
        }
      };
    }

    void update(Location location, List<String> entered, List<String> left) {
      float[] distance = new float[1];
      Location.distanceBetween(location.getLatitude(), location.getLongitude(),
          geofence.latitude, geofence.longitude, distance);
      boolean nowInside = distance[0] <= geofence.radius;
      if (nowInside && !Boolean.TRUE.equals(inside)) {
        if ((geofence.transitionTypes & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
          entered.add(geofence.requestId);
        }
        if ((geofence.transitionTypes & Geofence.GEOFENCE_TRANSITION_DWELL) != 0) {
          mainHandler.postDelayed(dwell, geofence.loiteringDelay);
        }
      } else if (!nowInside && Boolean.TRUE.equals(inside)) {
        mainHandler.removeCallbacks(dwell);
        if ((geofence.transitionTypes & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
          left.add(geofence.requestId);
        }
      }
      inside = nowInside;
    }
  }
}
