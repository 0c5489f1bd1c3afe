package com.welvenor.android.disu.location;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.welvenor.android.disu.R;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Set of static methods used to simplify location queries and conversions betwen different
 * location types. Also, includes method for creating dialogs connected with location services.
 */
public final class LocationHelpers {

  private LocationHelpers() {
  }

  public static boolean areLocationServicesAvailable(Context context) {
    // True when at least one of GPS or network is enabled.
    return isGpsProviderEnabled(context) || isNetworkProviderEnabled(context);
  }

  public static boolean isNetworkProviderEnabled(Context context) {
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return checkIsProviderEnabledSilently(locationManager, LocationManager.NETWORK_PROVIDER);
  }

  public static boolean isGpsProviderEnabled(Context context) {
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return checkIsProviderEnabledSilently(locationManager, LocationManager.GPS_PROVIDER);
  }

  /**
   * Calls {@link LocationManager#isProviderEnabled(String)}, logging any exception it throws
   * and reporting the provider as disabled in that case.
   */
  private static boolean checkIsProviderEnabledSilently(LocationManager locationManager, String provider) {
    boolean result = false;
    try {
      result = locationManager.isProviderEnabled(provider);
    } catch (Exception e) {
      Timber.w("Exception during provider check: %s", provider);
    }
    return result;
  }

  /**
   * Returns the most accurate last known location of all enabled providers,
   * or null if there is none or the fine location permission is not granted.
   */
  static Location getLastKnownLocation(Context context) {
    final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // Only enabled providers are listed. A provider turned off here is never queried.
    final List<String> providers = locationManager.getProviders(true);
    Location bestLocation = null;
    // Returns null without fine location permission, even when providers exist.
    if (ActivityCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return bestLocation;
    }
    for (String provider : providers) {
      Location l = locationManager.getLastKnownLocation(provider);
      if (l == null) {
        continue;
      }
      // A lower accuracy value means a tighter radius, so it wins. On a tie the provider listed
      // first stays.
      if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
        bestLocation = l;
      }
    }
    return bestLocation;
  }

  static LocationPoint toLocationPoint(Location location) {
    return new LocationPoint(location.getLatitude(), location.getLongitude());
  }

  public static LocationPoint toLocationPoint(LatLng latLng) {
    return new LocationPoint(latLng.latitude, latLng.longitude);
  }

  public static LatLng toLatLng(LocationPoint locationPoint) {
    return new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());
  }

  public static LatLng toLatLng(Location location) {
    return new LatLng(location.getLatitude(), location.getLongitude());
  }

  public static Location toLocation(LocationPoint locationPoint) {
    // The "custom" provider name marks a synthesized location. No accuracy or time is set.
    Location location = new Location("custom");
    location.setLatitude(locationPoint.getLatitude());
    location.setLongitude(locationPoint.getLongitude());
    return location;
  }

  public static Location toLocation(LatLng latLng) {
    Location location = new Location("custom");
    location.setLatitude(latLng.latitude);
    location.setLongitude(latLng.longitude);
    return location;
  }

  static Location toLocation(double latitude, double longitude) {
    Location location = new Location("custom");
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    return location;
  }

  /**
   * Creates an {@link Address} with address_line_0 and locality fields.
   * All other fields are not set.
   *
   * @param addressAsString address line 0
   * @return s new address
   */
  static Address toAddress(String addressAsString, Locale locale) {
    Address address = new Address(locale);
    // Line 0 gives max address line index 0. getFormattedAddressName shows line 0 and skips the
    // locality copy that line 0 already contains.
    address.setAddressLine(0, addressAsString);
    address.setLocality(addressAsString);
    return address;
  }

  static Address unknownAddress(Context context, Locale locale) {
    final String addressAsString = context.getResources().getString(R.string.address_unavailable);
    return toAddress(addressAsString, locale);
  }

  /**
   * Computing the distance using the spherical law of cosines
   *
   * @param locationPoint_A where distance starts
   * @param locationPoint_B where distance ends
   * @return the distance in meters between the two points
   */
  public static double distanceBetween(LocationPoint locationPoint_A, LocationPoint locationPoint_B) {

    return distanceBetween(
        locationPoint_A.getLatitude(),
        locationPoint_A.getLongitude(),
        locationPoint_B.getLatitude(),
        locationPoint_B.getLongitude()
    );
  }

  /**
   * Spherical law of cosines. All inputs are in degrees.
   */
  private static double distanceBetween(double lat_a, double lng_a, double lat_b, double lng_b) {
    // One degree is 1/57.294 ≈ 0.017454 rad. Times radiusEarth that is about 111,111 m, so (0,0)
    // to (1,0) gives ≈111 km.
    double degreesPerRadian = 57.2940041824623;
    double radiusEarth = 6.366E06;

    double latitude_a = lat_a / degreesPerRadian;
    double longitude_a = lng_a / degreesPerRadian;
    double latitude_b = lat_b / degreesPerRadian;
    double longitude_b = lng_b / degreesPerRadian;

    // x + y + z equals cos(latA)·cos(latB)·cos(lngA−lngB) + sin(latA)·sin(latB), the cosine of the
    // central angle.
    double x = Math.cos(latitude_a) * Math.cos(longitude_a) * Math.cos(latitude_b) * Math.cos(longitude_b);
    double y = Math.cos(latitude_a) * Math.sin(longitude_a) * Math.cos(latitude_b) * Math.sin(longitude_b);
    double z = Math.sin(latitude_a) * Math.sin(latitude_b);

    // acos gives the angle in radians. Multiplying by the radius turns it into meters.
    return radiusEarth * (Math.acos(Math.max(-1.0, Math.min(1.0, x + y + z))));
  }

  /**
   * Method to calulate distance with meters as a base unit
   *
   * @return distance in meters
   */
  public static float calculateDistanceFromCurrentLocation(Location currentLocation, double targetLat, double targetLong) {
    Location targetLocation = new Location("custom");
    targetLocation.setLatitude(targetLat);
    targetLocation.setLongitude(targetLong);
    // Uses the platform's Location.distanceTo. Its result can differ slightly from distanceBetween
    // above.
    return currentLocation.distanceTo(targetLocation);
  }

  /**
   * Method to calulate distance with some rounding logic
   * and formatting that distance in meters or kilometers
   *
   * @return formatted distance in meters or kilometers
   */
  public static String calculateDistanceFromCurrentLocationAsString(Location currentLocation, double targetLat, double targetLong, Locale locale) {
    float distance = calculateDistanceFromCurrentLocation(currentLocation, targetLat, targetLong);
    String formattedDistance;

    // Example: 87.6 → "88 m". 437.4 → round(87.48)·5 = 435 → "435 m". 1234 → "1.2 km". Exactly 100
    // and 1000 stay in meters.
    if (distance <= 100.0F) {
      int roundedDistance = Math.round(distance);
      formattedDistance = formatDistanceInMeters(roundedDistance, locale);
    } else if (distance > 100.0F && distance <= 1000.0F) {
      int roundedDistance = Math.round(distance / 5) * 5; // rounding to 5s less than 1 km
      formattedDistance = formatDistanceInMeters(roundedDistance, locale);
    } else {
      float kilometersDistance = distance / 1000.0F;
      formattedDistance = formatDistanceInKilometers(kilometersDistance, locale);
    }
    return formattedDistance;
  }

  private static String formatDistanceInMeters(int distance, Locale locale) {
    return String.format(locale, "%d m", distance);
  }

  private static String formatDistanceInKilometers(float distance, Locale locale) {
    // The decimal separator follows locale, so 1.2 km can print as "1,2 km".
    return String.format(locale, "%.1f km", distance);
  }

  /**
   * Get formatted address name:
   * address line 0 + locality + country name
   *
   * @param address to be parsed
   * @return the string represanting formatted address name
   */
  public static String getFormattedAddressName(Address address) {
    String result;
    if (address == null) {
      Timber.w("address parameter is null");
      result = "";
    } else {
      String formattedAddress = "";
      // Line 0 is used when getMaxAddressLineIndex() is 0 or above, so a single line is included.
      formattedAddress += address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
      formattedAddress +=
          !formattedAddress.isEmpty() && address.getLocality() != null && !formattedAddress.contains(address.getLocality()) ?
              ", " : "";
      formattedAddress +=
          address.getLocality() != null && !formattedAddress.contains(address.getLocality()) ? address.getLocality() : "";
      // The comma before the country is added only when earlier text exists. A country alone is
      // printed bare.
      formattedAddress += !formattedAddress.isEmpty() && address.getCountryName() != null ? ", " : "";
      formattedAddress += address.getCountryName() != null ? address.getCountryName() : "";
      result = formattedAddress;
    }
    return result;
  }

  /**
   * Get formatted address name:
   * address line 0 + postal code + locality
   *
   * @param address to be parsed
   * @return the string represanting formatted address name
   */
  public static String getFormatedBoldAddressForHomescreenHeader(Address address) {
    String result;
    if (address == null) {
      result = "";
    } else {
      String formattedAddress = "";
      formattedAddress += address.getMaxAddressLineIndex() > 0 ? address.getAddressLine(0) : "";
      formattedAddress +=
          !formattedAddress.isEmpty() && address.getLocality() != null && !formattedAddress.contains(address.getLocality()) ?
              ", " : "";
      // The postal code goes before locality with a space. Example: "A", postal "P", locality "B"
      // → "A, P B". Locality is added even when line 0 already contains it.
      formattedAddress += address.getPostalCode() != null ? address.getPostalCode() + " " : "";
      formattedAddress += address.getLocality() != null ? address.getLocality() : "";
      // Fallback when no line, postal code or locality produced any text.
      if (formattedAddress.isEmpty()) {
        formattedAddress += address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
      }
      result = formattedAddress;
    }
    return result;
  }

  /**
   * Get formatted address name:
   * country name
   *
   * @param address to be parsed
   * @return the country name of the address, or an empty string
   */
  public static String getFormatedNormalAddressForHomescreenHeader(Address address) {
    return address == null ? "" : (address.getCountryName() != null ? address.getCountryName() : "");
  }

  /**
   * Constructs dialog to guide user to location services settings.
   *
   * @param activityContext activity context is used to create dialog object
   * @return 'guiding' dialog to location seervices settings
   */
  public static Dialog createLocationServicesSettingsDialog(Context activityContext,
                                                            DialogInterface.OnClickListener positiveButtonListener,
                                                            DialogInterface.OnClickListener neutralButtonListener,
                                                            DialogInterface.OnClickListener negativeButtonListener) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityContext)
        .setCancelable(false)
        .setTitle(R.string.location_services_dialog_title)
        .setMessage(R.string.location_services_dialog_message)
        .setPositiveButton(
            R.string.location_services_dialog_positive_button,
            positiveButtonListener)
        .setNeutralButton(
            R.string.location_services_dialog_negative_button,
            neutralButtonListener)
        .setNegativeButton(R.string.cancel, negativeButtonListener);

    return dialogBuilder.create();
  }

  /**
   * Creates dialog showing the given address as current location, with positive and negative buttons.
   *
   * @param activityContext activity context is used to create dialog object
   * @param fallbackAddress address shown in the dialog message
   * @return current location dialog
   */
  public static Dialog createCurrentLocationDialog(Context activityContext, Address fallbackAddress,
                                                   DialogInterface.OnClickListener positiveButtonListener,
                                                   DialogInterface.OnClickListener negativeButtonListener) {
    String message = activityContext.getString(R.string.location_current_dialog_message, getFormattedAddressName(fallbackAddress));
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityContext)
        .setCancelable(false)
        .setTitle(R.string.location_current_dialog_title)
        .setMessage(message)
        .setPositiveButton(
            R.string.location_current_dialog_positive_button,
            positiveButtonListener)
        .setNegativeButton(R.string.location_current_dialog_negative_button, negativeButtonListener);
    return dialogBuilder.create();
  }

  /**
   * \@return the default location (Wien coordinates) used as a fallback location.
   * Latitude and longitude are hardcoded values.
   */
  public static Location createFallbackLocation() {
    // The "default" provider name sets this apart from "custom" locations built above.
    Location result = new Location("default");
    result.setLatitude(48.21294021606445);
    result.setLongitude(16.363065719604492);
    return result;
  }

  /**
   * \@return the default address (Wien) used as a fallback address.
   * Address value is hardcodec.
   */
  public static Address createFallbackAddress(Locale locale) {
    Address result = new Address(locale);
    // Only locality is set. getFormattedAddressName shows just this text, and
    // getFormatedNormalAddressForHomescreenHeader shows "".
    result.setLocality("1010 Wien");
    return result;
  }

  /**
   * Create {@link Uri} of location to be opened in geo app
   *
   * @return location uri
   */
  public static Uri createLocationUri(double latitude, double longitude, String locationName) {
    // Joining the doubles into the string uses Double.toString, which always writes '.', whatever
    // the device locale.
    String geo = "geo:" + latitude + "," + longitude;
    final String textToEncode =
        "(" + locationName + ")";
    // The name goes in parentheses as the q label, then gets encoded so spaces and commas can't
    // break the query.
    String text = Uri.encode(textToEncode);
    // Zoom level passed as the z parameter.
    String mapZoom = "16";
    geo += "?q=" + text + "&z=" + mapZoom;
    return Uri.parse(geo);
  }
}
