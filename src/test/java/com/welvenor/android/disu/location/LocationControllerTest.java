/*
 * Robolectric tests of LocationController. GeocoderAt is installed, so every geocoded point gets
 * the street last passed to deviceAt. Each test places the device, starts the app, then either
 * moves it or fires the location-check alarm and runs the service started from it.
 */
package com.welvenor.android.disu.location;

import android.widget.TextView;

import com.atinternet.tracker.Tracker;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.location.LocationTestSupport.deviceAt;
import static com.welvenor.android.disu.location.LocationTestSupport.fireAlarm;
import static com.welvenor.android.disu.location.LocationTestSupport.moveTo;
import static com.welvenor.android.disu.location.LocationTestSupport.runStartedService;
import static org.junit.Assert.assertEquals;

/**
 * The app's location follows the device's fix and its geocoded address, and the periodic
 * alarm reports the state of the location services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTestSupport.GeocoderAt.class)
public class LocationControllerTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void nearbyFollowsTheDevicesFixAndItsAddress() throws Exception {
    deviceAt(48.2085, 16.3731, "Stephansplatz 1");
    HomeActivity home = startApp();
    // A second fix about 2.6 km from the first; its address still geocodes to "Stephansplatz 1",
    // so the latitude is what proves the new fix was taken.
    moveTo(48.1852, 16.3760);
    TextView header = (TextView) home.findViewById(R.id.tv_address_bold);
    waitUntil("header at the new fix", () -> header.getText().toString().contains("Stephansplatz 1"));
    // 1e-6 degrees allows for floating-point rounding only.
    assertEquals(48.1852, App.get().component().locationController().getLocationLatitude(), 1e-6);
  }

  @Test
  public void availabilityAlarmReportsTheLocationServices() throws Exception {
    deviceAt(48.2085, 16.3731, "Stephansplatz 1");
    startApp();
    fireAlarm(LocationAvailabilityCheckReceiver.class);
    // Firing the alarm only starts the service; running it produces the report.
    runStartedService(LocationAvailabilityCheckService.class);
    // deviceAt turned GPS on, so the report must name gps as enabled.
    waitUntil("location services report", () -> Tracker.getSentHits().stream().anyMatch(hit ->
        "location_services".equals(hit.get("chapter1")) && "gps".equals(hit.get("chapter2"))
            && "enabled".equals(hit.get("name"))));
  }
}
