// Stand-in for Google Play services' LocationRequest: what a fused-location request asks for
// (see FusedLocationProviderApi for how each value is applied).
package com.google.android.gms.location;

public final class LocationRequest {
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

  long fastestInterval;
  long expirationDuration = Long.MAX_VALUE;
  int numUpdates = Integer.MAX_VALUE;
  float smallestDisplacement;

  /** The stand-in asks every provider, whatever the priority. */
  public LocationRequest setPriority(int priority) {
    return this;
  }

  /** The rate asked for; fixes come as the providers give them, at most at the fastest rate. */
  public LocationRequest setInterval(long millis) {
    return this;
  }

  public LocationRequest setFastestInterval(long millis) {
    fastestInterval = millis;
    return this;
  }

  /** Fixes are never batched here, so they come at once. */
  public LocationRequest setMaxWaitTime(long millis) {
    return this;
  }

  public LocationRequest setExpirationDuration(long millis) {
    expirationDuration = millis;
    return this;
  }

  public LocationRequest setNumUpdates(int numUpdates) {
    this.numUpdates = numUpdates;
    return this;
  }

  public LocationRequest setSmallestDisplacement(float meters) {
    smallestDisplacement = meters;
    return this;
  }
}
