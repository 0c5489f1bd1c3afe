/*
 * Robolectric tests of geofence registration. Each test first places the device in Vienna, starts
 * the app, and waits until the shared preferences hold "geofences" and "should_register_geofences"
 * is false. Services the app starts are run by hand with runStartedService. A new registration
 * shows as a larger "geofence_sync_timestamp" with the flag cleared again, and a geofence report
 * shows as a sent Tracker hit.
 */
package com.welvenor.android.disu.location;

import android.app.Service;
import android.content.Intent;

import com.atinternet.tracker.Tracker;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.geofencing.GeofenceAlarmReceiver;
import com.welvenor.android.disu.geofencing.GeofencePeriodicUpdateService;
import com.welvenor.android.disu.geofencing.GeofenceRegisterService;
import com.welvenor.android.disu.geofencing.GeofenceSyncService;
import com.welvenor.android.disu.update.AppUpdateService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.location.LocationTestSupport.deviceAt;
import static com.welvenor.android.disu.location.LocationTestSupport.fireAlarm;
import static com.welvenor.android.disu.location.LocationTestSupport.moveTo;
import static com.welvenor.android.disu.location.LocationTestSupport.prefs;
import static com.welvenor.android.disu.location.LocationTestSupport.runStartedService;
import static org.junit.Assert.assertTrue;

/**
 * The app's start registers the geofences around the device; entering one reaches
 * GeofenceRegisterService, which reports the open store; boot, the daily alarm, an app update and
 * moving far away register them again.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

  @BeforeClass
  public static void startServer() throws Exception {
    // Runs once for the class, before any @Before method.
    server();
  }

  @Before
  public void startAtStephansplatz() throws Exception {
    deviceAt(48.2085, 16.3731, "Stephansplatz 1");
    startApp();
    // The default true means a missing flag counts as not yet registered.
    waitUntil("geofences registered", () -> prefs().contains("geofences")
        && !prefs().getBoolean("should_register_geofences", true));
  }

  @Test
  public void enteringAGeofenceReportsItsOpenStore() throws Exception {
    moveTo(48.1850, 16.3765);
    // Runs the GeofenceRegisterService that the app started last after the new fix.
    runStartedService(GeofenceRegisterService.class);
    waitUntil("geofence report", () -> Tracker.getSentHits().stream().anyMatch(hit ->
        "geofence".equals(hit.get("chapter1")) && "frischmarkthauptbahnhof".equals(hit.get("name"))));
  }

  @Test
  public void bootDailyAlarmAndAppUpdateRegisterThemAgain() throws Exception {
    // Each trigger is followed by registeredAgainBy with the service that trigger is expected to
    // start.
    App.get().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    registeredAgainBy(GeofenceRegisterService.class);

    // Fires the scheduled alarm whose intent targets GeofenceAlarmReceiver.
    fireAlarm(GeofenceAlarmReceiver.class);
    registeredAgainBy(GeofencePeriodicUpdateService.class);

    App.get().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
    registeredAgainBy(AppUpdateService.class);
  }

  @Test
  public void movingFarAwaySyncsAroundTheNewPlace() throws Exception {
    runStartedService(GeofenceSyncService.class);
    // A snapshot from before the move; 0 when nothing is stored yet.
    long synced = prefs().getLong("geofence_sync_timestamp", 0);
    moveTo(47.0708, 15.4382);
    // A sync counts only if it is later than the snapshot and the stored sync location holds the
    // new latitude.
    waitUntil("sync around Graz", () -> prefs().getLong("geofence_sync_timestamp", 0) > synced
        && prefs().getString("last_sync_geofence_location", "").contains("47.0708"));
  }

  /**
   * Takes a snapshot of the sync time, then idles so the broadcast or alarm can start the service.
   * It runs that service, then waits for a strictly later sync time and a cleared registration
   * flag.
   */
  private static void registeredAgainBy(Class<? extends Service> service) throws Exception {
    long synced = prefs().getLong("geofence_sync_timestamp", 0);
    idle();
    runStartedService(service);
    waitUntil(service.getSimpleName() + " sync", () ->
        prefs().getLong("geofence_sync_timestamp", 0) > synced
            && !prefs().getBoolean("should_register_geofences", true));
  }
}
