/*
 * Robolectric tests of the Location tab with GeocoderAt installed, so a device fix geocodes to the
 * street given to deviceAt. Each test drives the tab through its views and polls with waitUntil
 * where the result is asynchronous. LocationController, read through the app component, tells
 * which location is in use and whether it is fixed. Dialogs are taken from
 * ShadowAlertDialog.getLatestDialog, so only the most recently shown dialog is reachable.
 */
package com.welvenor.android.disu.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.shows;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.location.LocationTestSupport.deviceAt;
import static com.welvenor.android.disu.location.LocationTestSupport.locationManager;
import static com.welvenor.android.disu.location.LocationTestSupport.locationTab;
import static com.welvenor.android.disu.location.LocationTestSupport.moveTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Location tab of the app's start: a searched place becomes the location Nearby shows, and
 * the auto-location switch takes the device's location once the user confirms it; a fix that comes
 * after the switch is off changes nothing; the edit screen's result is not the settings screen's; a
 * saved location in use shows its name over its address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTestSupport.GeocoderAt.class)
public class LocationsFragmentTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void searchedPlaceBecomesTheLocationNearbyShows() throws Exception {
    HomeActivity home = startApp();
    View tab = locationTab(home);
    ((EditText) tab.findViewById(R.id.search_widget).findViewById(R.id.et_search)).setText("Graz");
    RecyclerView predictions = (RecyclerView) tab.findViewById(R.id.rv_place_predictions);
    // The server's search answers "Graz" with exactly one prediction.
    waitUntil("place predictions", () -> predictions.getAdapter() != null
        && predictions.getAdapter().getItemCount() == 1);

    click(predictions.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_use_as_current));
    TextView header = (TextView) home.findViewById(R.id.tv_address_bold);
    // The header must be visible, not only filled, and must show the predicted place's address.
    waitUntil("Nearby around Graz", () -> header.isShown()
        && header.getText().toString().contains("Hauptplatz, 8010 Graz"));
    LocationController location = App.get().component().locationController();
    assertEquals(47.0708, location.getLocationLatitude(), 1e-6);
    // A place chosen from search is held as a fixed location, not one that follows the device.
    assertTrue(location.isUsingFixedLocation());
  }

  @Test
  public void aSavedLocationInUseShowsItsNameOverItsAddress() throws Exception {
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    View tab = locationTab(home);
    ViewGroup saved = (ViewGroup) tab.findViewById(R.id.ll_saved_locations);
    waitUntil("saved locations", () -> saved.getChildCount() == 2);
    View current = tab.findViewById(R.id.liv_current_location);
    // Before a saved location is in use, the current-location row shows no separate address line.
    assertFalse(current.findViewById(R.id.tv_address).isShown());

    // Child 0 is the first saved location, which the next wait expects to be "Zuhause".
    click(saved.getChildAt(0).findViewById(R.id.fl_use_as_current));
    TextView name = (TextView) current.findViewById(R.id.tv_name);
    waitUntil("Zuhause in use", () -> "Zuhause".contentEquals(name.getText()));
    assertTrue(current.findViewById(R.id.tv_address).isShown());
  }

  @Test
  public void autoLocationTakesTheDevicesLocationOnceConfirmed() throws Exception {
    deviceAt(48.1967, 16.3453, "Mariahilfer Straße 1");
    HomeActivity home = startApp();
    View tab = locationTab(home);
    SwitchCompat autoLocation = (SwitchCompat) tab.findViewById(R.id.sw_automatic_location_update);
    // The first tap turns the switch off and leaves a fixed location.
    click(autoLocation);
    assertFalse(autoLocation.isChecked());
    LocationController location = App.get().component().locationController();
    assertTrue(location.isUsingFixedLocation());

    click(autoLocation);
    // The second tap asks for the device's location, and this fix answers it.
    moveTo(48.1967, 16.3453);
    // A progress dialog shows while the location is fetched; the wait ends once the latest dialog
    // is something else.
    waitUntil("confirm dialog", () -> !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
    AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // The confirmation message carries the geocoded street of the fix.
    assertTrue(shadowOf(confirm).getMessage().toString().contains("Mariahilfer Straße 1"));
    click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    // The switch turns on and the location stops being fixed only after the positive button.
    assertTrue(autoLocation.isChecked());
    assertFalse(location.isUsingFixedLocation());
    TextView current = (TextView) tab.findViewById(R.id.liv_current_location).findViewById(R.id.tv_name);
    assertTrue(current.getText().toString(), current.getText().toString().contains("Mariahilfer Straße 1"));
  }

  @Test
  public void aFixAfterAutoLocationIsTurnedOffLeavesTheLocation() throws Exception {
    deviceAt(48.2085, 16.3731, "Stephansplatz 1");
    HomeActivity home = startApp();
    // Turns automatic location off while the device is at Stephansplatz.
    click(locationTab(home).findViewById(R.id.sw_automatic_location_update));

    moveTo(47.0708, 15.4382);
    // There is no event to wait for when nothing should change, so about one second (50 × 20 ms)
    // of idling gives any late work a chance to run.
    for (int i = 0; i < 50; i++) {
      Thread.sleep(20);
      idle();
    }
    // The latitude is still 48.2085, so the Graz fix was ignored.
    assertEquals(48.2085, App.get().component().locationController().getLocationLatitude(), 1e-6);
  }

  @Test
  public void onlyAReturnFromTheLocationSettingsIsTakenAsOne() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    // Permission granted but both providers off, so no fix can come and the tab shows its settings
    // dialog.
    shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    View tab = locationTab(home);
    // Shown by the tab when it takes a return from the settings as a failed location request.
    String failed = home.getString(R.string.location_request_failed_message);

    // The settings dialog of the tab: the user would rather type an address, then backs out of
    // the edit screen of the current location.
    click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
    click(tab.findViewById(R.id.liv_current_location).findViewById(R.id.fl_save_to_favorites));
    LocationEditActivity edit = follow(home, LocationEditActivity.class);
    edit.onBackPressed();
    // The edit screen's result comes back to the same activity as a settings result would, but
    // with no data.
    shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
    idle();
    // The edit screen's return is not taken for a return from the settings.
    assertFalse(shows(home, failed));

    // Refresh: the dialog again, now to the settings, from which the user returns without a change.
    click(tab.findViewById(R.id.ib_location_update));
    // The positive button opens the system's location settings.
    click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    Intent settings = shadowOf(home).getNextStartedActivity();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    // RESULT_CANCELED with no data is the user coming back from settings with nothing changed.
    shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
    idle();
    // This return, unlike the one from the edit screen, brings up the failure message.
    assertTrue(shows(home, failed));
  }
}
