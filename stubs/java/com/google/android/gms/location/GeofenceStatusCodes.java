// Stand-in for Google Play services' GeofenceStatusCodes: why geofencing failed.
package com.google.android.gms.location;

public final class GeofenceStatusCodes {
  /** Location is off: no geofence can be registered, and the registered ones are dropped. */
  public static final int GEOFENCE_NOT_AVAILABLE = 1000;

  private GeofenceStatusCodes() {
  }
}
