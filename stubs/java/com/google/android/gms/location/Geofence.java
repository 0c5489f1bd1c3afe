// Stand-in for Google Play services' Geofence: a circular region whose transitions the
// geofencing stand-in (GeofencingApi) reports.
package com.google.android.gms.location;

/**
 * Geofence.Builder.build checks nothing here, so an unset request ID, region or transition types
 * still builds, and an unset expiration means never expire; Play services' build throws
 * IllegalArgumentException in each of these cases.
 */
public final class Geofence {
  public static final int GEOFENCE_TRANSITION_ENTER = 1;
  public static final int GEOFENCE_TRANSITION_EXIT = 2;
  public static final int GEOFENCE_TRANSITION_DWELL = 4;

  final String requestId;
  final double latitude;
  final double longitude;
  final float radius;
  final long expirationDuration;
  final int transitionTypes;
  final int loiteringDelay;

  private Geofence(Builder builder) {
    requestId = builder.requestId;
    latitude = builder.latitude;
    longitude = builder.longitude;
    radius = builder.radius;
    expirationDuration = builder.expirationDuration;
    transitionTypes = builder.transitionTypes;
    loiteringDelay = builder.loiteringDelay;
  }

  public String getRequestId() {
    return requestId;
  }

  public static final class Builder {
    private String requestId;
    private double latitude;
    private double longitude;
    private float radius;
    private long expirationDuration = -1;
    private int transitionTypes;
    private int loiteringDelay;

    public Builder setRequestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    public Builder setCircularRegion(double latitude, double longitude, float radius) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.radius = radius;
      return this;
    }

    /** In milliseconds from registration; a negative duration never expires. */
    public Builder setExpirationDuration(long durationMillis) {
      expirationDuration = durationMillis;
      return this;
    }

    public Builder setTransitionTypes(int transitionTypes) {
      this.transitionTypes = transitionTypes;
      return this;
    }

    /** Transitions are reported at once here, so the responsiveness is not needed. */
    public Builder setNotificationResponsiveness(int millis) {
      return this;
    }

    public Builder setLoiteringDelay(int millis) {
      loiteringDelay = millis;
      return this;
    }

    public Geofence build() {
      return new Geofence(this);
    }
  }
}
