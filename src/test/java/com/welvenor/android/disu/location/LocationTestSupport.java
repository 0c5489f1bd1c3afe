package com.welvenor.android.disu.location;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.welvenor.android.disu.AppTestSupport.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the location tests share: the Location tab of the app's start, the device's location as
 * the system reports it, and the services that the system starts for the app.
 */
final class LocationTestSupport {

  private LocationTestSupport() {
  }

  /** The user taps the Location tab; returns the tab's view. */
  static View locationTab(HomeActivity home) {
    ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(4).select();
    idle();
    return home.getSupportFragmentManager().getFragments().stream()
        .filter(fragment -> fragment instanceof LocationsFragment).findFirst().get().getView();
  }

  /** Location permission granted and GPS on; the fix (if any) and its geocoded address are set. */
  static void deviceAt(double latitude, double longitude, String street) {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    GeocoderAt.street = street;
    moveTo(latitude, longitude);
  }

  /** The device reports a new GPS fix. */
  static void moveTo(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf(locationManager()).simulateLocation(location);
    idle();
  }

  static LocationManager locationManager() {
    return (LocationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.LOCATION_SERVICE);
  }

  static SharedPreferences prefs() {
    Application app = RuntimeEnvironment.getApplication();
    return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
  }

  /** The system fires the alarm the app set for that receiver. */
  static void fireAlarm(Class<?> receiver) {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ALARM_SERVICE));
    alarms.fireAlarm(alarms.getScheduledAlarms().stream().filter(alarm -> receiver.getName()
        .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
        .findFirst().get());
    idle();
  }

  /** The system runs the service the app started last of that type (an IntentService works on). */
  static <S extends Service> void runStartedService(Class<S> type) {
    Intent intent;
    do {
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      assertNotNull(type.getSimpleName() + " not started", intent);
    } while (!intent.getComponent().getClassName().equals(type.getName()));
    Robolectric.buildService(type, intent).create().startCommand(0, 1);
    idle();
  }

  /** The platform geocoder, whose backend this host lacks: every point lies in the street last set. */
  @Implements(Geocoder.class)
  public static class GeocoderAt {
    static String street;

    @Implementation
    protected static boolean isPresent() {
      return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.GERMAN);
      address.setAddressLine(0, street);
      address.setAddressLine(1, "Österreich");
      address.setPostalCode("1060");
      address.setLocality("Wien");
      address.setLatitude(latitude);
      address.setLongitude(longitude);
      return Collections.singletonList(address);
    }
  }
}
