package com.welvenor.android.disu.location;

/**
 * A latitude and longitude pair; this is what is cached (as Gson JSON) for the current location
 * and for the last geofence sync point.
 */
public class LocationPoint {

  private double latitude;
  private double longitude;

  public LocationPoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
