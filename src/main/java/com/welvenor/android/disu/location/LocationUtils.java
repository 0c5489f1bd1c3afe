/*
 * Measures the straight-line distance from a device Location to given coordinates and formats it
 * as text. The precision depends on the range: whole meters up to 100 m, steps of 5 m up to 1000
 * m, then kilometers with one decimal. The locale decides the number format, for example the
 * decimal separator.
 */
package com.welvenor.android.disu.location;

import android.location.Location;

import com.welvenor.android.disu.di.scopes.PerApplication;

import java.util.Locale;

import javax.inject.Inject;

@PerApplication
public class LocationUtils {

  @Inject
  public LocationUtils() {

  }

  public String calculateDistanceFromCurrentLocationAsString(Location currentLocation,
      double targetLatitude, double targetLongitude, Locale locale) {
    // currentLocation must not be null, because distanceTo is called on it.
    float distanceInMeters = calculateDistanceFromCurrentLocation(
        currentLocation, targetLatitude, targetLongitude);
    String text;

    // 73.6 m gives "74 m". 347 m gives round(69.4) = 69, times 5, which is "345 m". 2345 m gives
    // 2.345 km, printed as "2.3 km".
    if (distanceInMeters <= 100) {
      // round to full meters
      int roundedDistance = Math.round(distanceInMeters);
      text = formatDistanceInMeters(roundedDistance, locale);
    } else if (distanceInMeters > 100 && distanceInMeters <= 1000) {
      // round to 5s
      int roundedDistance = Math.round(distanceInMeters / 5) * 5;
      text = formatDistanceInMeters(roundedDistance, locale);
    } else {
      float distanceInKms = distanceInMeters / 1000;
      // round to one decimal
      text = formatDistanceInKilometers(distanceInKms, locale);
    }

    return text;
  }

  public float calculateDistanceFromCurrentLocation(Location currentLocation,
      double targetLatitude, double targetLongitude) {
    // The provider name only labels the Location object, and only the latitude and longitude set
    // here are used for the distance.
    Location targetLocation = new Location("custom");
    targetLocation.setLatitude(targetLatitude);
    targetLocation.setLongitude(targetLongitude);

    // distance in meters
    return currentLocation.distanceTo(targetLocation);
  }

  private static String formatDistanceInMeters(int distanceInMeters, Locale locale) {
    return String.format(locale, "%d m", distanceInMeters);
  }

  private static String formatDistanceInKilometers(float distanceInKms, Locale locale) {
    return String.format(locale, "%.1f km", distanceInKms);
  }
}
