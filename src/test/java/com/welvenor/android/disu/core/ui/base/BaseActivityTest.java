/*
 * Checks what every screen does when it starts and resumes. The update tutorial opens once. API
 * version dialogs come from a status stored on the fake server, with deprecated warning once a day
 * and unsupported closing the screen. Screens for logged-out users redirect, and login is followed
 * by a points message and a keep-local-settings dialog. setApiStatus writes the status into the
 * server's api-versions record, and the @After method resets it so one test's status doesn't leak
 * into the next. closedBeforeItsData holds the server answers so a screen can be closed before its
 * data arrives.
 */
package com.welvenor.android.disu.core.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.categories.CategoryFilterActivity;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.teaser.TeaserActivity;
import com.welvenor.android.disu.topics.TopicActivity;
import com.welvenor.android.disu.update.UpdateTutorialActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.welvenor.android.disu.AppTestSupport.answer;
import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.close;
import static com.welvenor.android.disu.AppTestSupport.comeBack;
import static com.welvenor.android.disu.AppTestSupport.holdRequests;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.shows;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.update;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every screen does on start and resume: the update tutorial, the API version dialogs and
 * the login-state guard.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  /**
   * Restores status 1 with an empty message after each test, so the dialog tests don't affect the
   * others.
   */
  @After
  public void supportedApi() {
    setApiStatus(1, "");
  }

  @Test
  public void updateTutorialShowsTheSlidesOfThisVersionOnce() throws Exception {
    HomeActivity home = startApp();
    // started returns the intent Home started for the tutorial, and open builds the tutorial
    // activity from it.
    UpdateTutorialActivity tutorial =
        open(UpdateTutorialActivity.class, started(home, UpdateTutorialActivity.class));
    assertEquals(3, ((ViewPager) tutorial.findViewById(R.id.view_pager)).getAdapter().getCount());
    assertEquals("Einkaufsliste für alle", text(tutorial, R.id.tv_header));
    ((ViewPager) tutorial.findViewById(R.id.view_pager)).setCurrentItem(1);
    idle();
    assertEquals("Punkte sammeln", text(tutorial, R.id.tv_header));
    click(tutorial.findViewById(R.id.bt_close));
    assertTrue(tutorial.isFinishing());

    // A second start must open nothing. The sleep and idle give any delayed start time to happen
    // before the started-activity queue is checked.
    HomeActivity again = startApp();
    Thread.sleep(500);
    idle();
    assertNull(shadowOf(again).getNextStartedActivity());
  }

  @Test
  public void deprecatedApiIsToldOnResumeOnceADay() throws Exception {
    // Status 2 is the deprecated case; the message is what the dialog must show.
    setApiStatus(2, "Bitte aktualisiere die App.");
    HomeActivity home = startApp();
    // The check runs on resume, so each poll resumes Home again until the status has been fetched
    // and the dialog shows.
    waitUntil("deprecated-API dialog", () -> {
      comeBack(home);
      return dialog("Bitte aktualisiere die App.") != null;
    });
    // Dismisses through the negative button, which records the day's warning.
    dialog("Bitte aktualisiere die App.").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    // A second resume on the same day must not show it again.
    comeBack(home);
    assertNull("once a day", dialog("Bitte aktualisiere die App."));
  }

  @Test
  public void unsupportedApiClosesTheScreen() throws Exception {
    // Status 3 is the unsupported case.
    setApiStatus(3, "Diese Version wird nicht mehr unterstützt.");
    HomeActivity home = startApp();
    waitUntil("unsupported-API dialog", () -> {
      comeBack(home);
      return dialog("Diese Version wird nicht mehr unterstützt.") != null;
    });
    dialog("Diese Version wird nicht mehr unterstützt.").getButton(AlertDialog.BUTTON_NEGATIVE)
        .performClick();
    idle();
    // The dialog's negative button finishes the screen rather than just closing the dialog.
    assertTrue(home.isFinishing());
  }

  @Test
  public void screenForLoggedOutUsersSendsALoggedInUserHome() throws Exception {
    startApp();
    login("anna.huber@example.at", "Sommer2024");
    // TeaserActivity is meant for logged-out users; opened while logged in, it must start Home
    // instead.
    TeaserActivity teaser = open(TeaserActivity.class,
        TeaserActivity.getIntent(RuntimeEnvironment.getApplication(), 0));
    assertEquals(HomeActivity.class.getName(), started(teaser, HomeActivity.class).getComponent().getClassName());
  }

  @Test
  public void loginIsFollowedByItsPointsMessageAndTheOfferToKeepTheLocalSettings() throws Exception {
    HomeActivity home = startApp();
    // Changes a local setting before login, so there are local settings for the dialog to offer to
    // keep.
    App.get().component().settingsController().setDailyNotificationsEnabled(false);
    login("anna.huber@example.at", "Sommer2024");
    waitUntil("points message", () -> shows(home, "+10 Punkte"));

    // The keep-settings dialog shows on the next resume after login, not on the login itself.
    comeBack(home);
    AlertDialog keep = dialog(home.getString(R.string.push_local_data_dialog_message));
    // Choosing the negative button must also clear the prompt, so it is not offered again.
    keep.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(App.get().component().syncController().shouldPromptForLocalDataSync());
  }

  /** A screen closed while its data is on the way takes none of it when it arrives. */
  @Test
  public void screensClosedBeforeTheirDataArrivesTakeNoneOfIt() throws Exception {
    // The app instance is needed to build each screen's intent.
    App app = (App) startApp().getApplication();
    // Each screen below is opened, closed and then handed its data. The unset title and the null
    // adapters show that nothing was applied after closing.
    assertEquals("", text(closedBeforeItsData(StoreActivity.class, StoreActivity.getIntent(app, 1)), R.id.toolbar_title));
    assertNull(((ViewPager) closedBeforeItsData(CatalogueActivity.class, CatalogueActivity.getIntent(app, 1))
        .findViewById(R.id.vp_catalogue)).getAdapter());
    assertNull(((RecyclerView) closedBeforeItsData(TopicActivity.class, TopicActivity.getIntent(app, 1))
        .findViewById(R.id.recycler_view)).getAdapter());
    assertNull(((RecyclerView) closedBeforeItsData(CategoryFilterActivity.class,
        CategoryFilterActivity.getIntent(app, (Industry) null)).findViewById(R.id.rv_content_container)).getAdapter());
  }

  /** Opens the screen with its requests held back, closes it, then lets them run and answer. */
  private static <T extends Activity> T closedBeforeItsData(Class<T> type, Intent intent) {
    // Order matters: holding must start before open so the screen's requests are captured, and the
    // close must come before the answers run.
    List<Runnable> held = holdRequests();
    T screen = open(type, intent);
    close(screen);
    answer(held);
    return screen;
  }

  /**
   * Writes record "3.1" of the server's api-versions collection; status and message are what the
   * screens read on resume.
   */
  private static void setApiStatus(int status, String message) {
    JsonObject attributes = new JsonObject();
    attributes.addProperty("status", status);
    attributes.addProperty("message", message);
    update("api-versions", "3.1", attributes.toString());
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Returns the first shown AlertDialog whose message equals the given text exactly, or null.
   * String.valueOf turns a null message into "null" rather than throwing.
   */
  private static AlertDialog dialog(String message) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()
          && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
        return (AlertDialog) dialog;
      }
    }
    return null;
  }
}
