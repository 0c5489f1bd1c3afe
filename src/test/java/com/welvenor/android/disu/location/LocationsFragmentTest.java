package com.welvenor.android.disu.location;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.location.LocationTestSupport.deviceAt;
import static com.welvenor.android.disu.location.LocationTestSupport.locationTab;
import static com.welvenor.android.disu.location.LocationTestSupport.moveTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L1: the Location tab of the app's start: a searched place becomes the location Nearby shows, and
 * the auto-location switch takes the device's location once the user confirms it.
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
    waitUntil("place predictions", () -> predictions.getAdapter() != null
        && predictions.getAdapter().getItemCount() == 1);

    click(predictions.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_use_as_current));
    TextView header = (TextView) home.findViewById(R.id.tv_address_bold);
    waitUntil("Nearby around Graz", () -> header.isShown()
        && header.getText().toString().contains("Hauptplatz, 8010 Graz"));
    LocationController location = App.get().component().locationController();
    assertEquals(47.0708, location.getLocationLatitude(), 1e-6);
    assertTrue(location.isUsingFixedLocation());
  }

  @Test
  public void autoLocationTakesTheDevicesLocationOnceConfirmed() throws Exception {
    deviceAt(48.1967, 16.3453, "Mariahilfer Straße 1");
    HomeActivity home = startApp();
    View tab = locationTab(home);
    SwitchCompat autoLocation = (SwitchCompat) tab.findViewById(R.id.sw_automatic_location_update);
    click(autoLocation);
    assertFalse(autoLocation.isChecked());
    LocationController location = App.get().component().locationController();
    assertTrue(location.isUsingFixedLocation());

    click(autoLocation);
    moveTo(48.1967, 16.3453);
    waitUntil("confirm dialog", () -> !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
    AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(shadowOf(confirm).getMessage().toString().contains("Mariahilfer Straße 1"));
    click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(autoLocation.isChecked());
    assertFalse(location.isUsingFixedLocation());
    TextView current = (TextView) tab.findViewById(R.id.liv_current_location).findViewById(R.id.tv_name);
    assertTrue(current.getText().toString(), current.getText().toString().contains("Mariahilfer Straße 1"));
  }
}
