// Stand-in for Google Play services' LocationServices: the fused location and geofencing APIs,
// which hand on to android.location.LocationManager (see their files).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
  public static final Api API = new Api("LocationServices.API", false);
  public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
  public static final GeofencingApi GeofencingApi = new GeofencingApi();

  private LocationServices() {
  }
}
