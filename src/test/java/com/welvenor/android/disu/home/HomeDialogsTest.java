/*
 * Robolectric tests of the home screen's dialogs, each starting the app against the test server
 * that server() brings up once for the class. Before each test the emulated system clock is moved
 * to the host's real time and the update tutorial is switched off, so the home screen comes up
 * first. After each test the server's latest Android version is put back to "3060000". Dialogs are
 * found by exact title through dialog(title), which only looks at AlertDialogs still showing.
 */
package com.welvenor.android.disu.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.BuildConfig;
import com.welvenor.android.disu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.update;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogs of the home screen: rate the app, a new version in the store, the survey
 * invitation, and missing Play services.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

  @BeforeClass
  public static void startServer() throws Exception {
    // Runs once for the class, before any @Before method.
    server();
  }

  /**
   * HomePresenterImpl is instrumented (robolectric.properties), so its System.currentTimeMillis()
   * reads the host's clock, which starts near 0: set it to the real time the server's dates use.
   */
  @Before
  public void realTime() {
    // Without this, dates from the server would be compared with a clock near zero, and the
    // ten-day rule could not be tested.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    // The update tutorial would come up in front of the home screen first.
    App.get().component().updateTutorialController().setShouldFetchUpdateTutorial(false);
  }

  @After
  public void currentVersionOnServer() {
    // newVersionDialogOpensTheStore raises the version. This @After also runs after a failed test,
    // so the raised version never carries into the next test.
    setLatestVersion("3060000");
  }

  @Test
  public void rateDialogShowsTenDaysAfterTheFirstStartAndNoEndsIt() throws Exception {
    // 11 × 86,400,000 ms is 950,400,000 ms, one day past the ten days the test name gives.
    long elevenDaysAgo = System.currentTimeMillis() - 11 * 86400000L;
    App.get().component().lastRateAppDialogTimestampPreference().set(elevenDaysAgo);
    HomeActivity home = startApp();
    AlertDialog rate = dialog(home.getString(R.string.rate_app_dialog_title));
    assertNotNull("rate dialog", rate);
    // The survey invitation comes up on the same start as the rate dialog, so both are checked
    // before either is dismissed.
    assertNotNull("survey invitation", dialog("Survey"));

    rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    // After the negative button and idle(), the preference that decides whether the rate dialog is
    // shown reads false.
    assertFalse(App.get().component().displayRateAppDialogPreference().get());
  }

  @Test
  public void newVersionDialogOpensTheStore() throws Exception {
    // "3070000" is above the "3060000" that the @After restores, so the server reports a newer
    // version than the usual one.
    setLatestVersion("3070000");
    HomeActivity home = startApp();
    // The first start only starts the rate dialog's ten days.
    assertNull(dialog(home.getString(R.string.rate_app_dialog_title)));
    // The dialog depends on the server's answer, so the test polls for it instead of checking
    // right after start.
    waitUntil("new-version dialog", () -> dialog("Neue Version verfügbar") != null);
    dialog("Neue Version verfügbar").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    Intent store = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
        store.getDataString());
  }

  @Test
  public void aDeviceWithoutPlayServicesIsToldSo() throws Exception {
    startApp();
    assertNull(dialog("Google Play services"));

    // Deletes the Play services package from Robolectric's package manager; the home screen opened
    // next sees the device without it.
    shadowOf(App.get().getPackageManager()).deletePackage("com.google.android.gms");
    open(HomeActivity.class, null);
    assertNotNull(dialog("Google Play services"));
  }

  /**
   * Writes {"android_version": code} into record "1" of "mobile-versions" on the test server.
   */
  private static void setLatestVersion(String code) {
    JsonObject attributes = new JsonObject();
    attributes.addProperty("android_version", code);
    update("mobile-versions", "1", attributes.toString());
  }

  /**
   * Returns the first shown, still-showing AlertDialog whose title equals the given one, or null
   * if there is none. String.valueOf turns a missing title into "null", so the comparison never
   * throws.
   */
  private static AlertDialog dialog(String title) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()
          && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
        return (AlertDialog) dialog;
      }
    }
    return null;
  }
}
