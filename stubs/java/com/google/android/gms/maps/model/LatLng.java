// Stand-in for Google Maps' LatLng: a point in degrees.
package com.google.android.gms.maps.model;

import java.util.Locale;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override public String toString() {
    return String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
  }
}
