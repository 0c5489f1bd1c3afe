/*
 * Logs the seeded user in, edits their details on the Profile tab and checks each change against
 * the server's JSON state read through serverState. The one test runs three steps in order. First
 * it saves name and city. Then it saves the address as a favourite location by feeding back a
 * result for the recorded activity. Last it changes the password, first with a wrong current
 * password to get the server's error and then with the right one. Each save is confirmed by
 * polling the server state, not the UI.
 */
package com.welvenor.android.disu.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.location.LocationEditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Profile tab's user details (edit, save the address as a favourite location, change the password). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  /**
   * Reads user 1001's object from the server's current state on each call, so repeated calls see
   * the latest saved values.
   */
  private static JsonObject anna() {
    return serverState().getAsJsonObject("users").getAsJsonObject("1001");
  }

  /**
   * Asserts the button is enabled before clicking, so a form that did not register the edits fails
   * here instead of silently not saving.
   */
  private static void save(View details) {
    View save = details.findViewById(R.id.btn_save_changes);
    assertTrue(save.isEnabled());
    click(save);
  }

  @Test public void editTheDetailsSaveTheAddressAsFavouriteAndChangeThePassword() throws Exception {
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    home.openTab(HomeTab.PROFILE);
    waitUntil("the user's details", () -> shows(home, "anna.huber@example.at"));
    View details = home.findViewById(R.id.profile_settings_layout);
    View address = details.findViewById(R.id.address_form_view);
    // Before any edit the save button is disabled; save later asserts that the edits enabled it.
    assertFalse(details.findViewById(R.id.btn_save_changes).isEnabled());

    type(details, R.id.first_name_input, "Annemarie");
    type(address, R.id.city, "Graz");
    save(details);
    waitUntil("saved", () -> anna().getAsJsonObject("attributes").get("user_city").getAsString().equals("Graz"));
    assertEquals("Annemarie", anna().getAsJsonObject("attributes").get("user_firstname").getAsString());

    View favourite = address.findViewById(R.id.tv_add_as_favourite_location);
    waitUntil("saving the address offered", favourite::hasOnClickListeners);
    assertTrue(favourite.isShown());
    click(favourite);
    // Robolectric records the started activity instead of running it; handing back RESULT_OK with
    // no data stands for a saved location, after which the link must lose its click listener.
    Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(LocationEditActivity.class.getName(), edit.getComponent().getClassName());
    shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
    idle();
    assertFalse(favourite.hasOnClickListeners());

    type(details, R.id.current_password, "Winter2023");
    type(details, R.id.new_password, "Herbst2025");
    type(details, R.id.new_password_repeat, "Herbst2025");
    save(details);
    // The wrong current password must surface the server's message and the forgot-password link;
    // only the current field is retyped afterwards, and the new password fields keep their values.
    waitUntil("the server's error", () -> shows(home, "Das aktuelle Passwort ist nicht korrekt."));
    assertTrue(details.findViewById(R.id.tv_forgot_password).isShown());
    type(details, R.id.current_password, "Sommer2024");
    save(details);
    waitUntil("password changed", () -> anna().get("password").getAsString().equals("Herbst2025"));
  }
}
