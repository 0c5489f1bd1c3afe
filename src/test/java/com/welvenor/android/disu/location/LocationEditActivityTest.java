/*
 * One Robolectric test of the location edit screen for user "1001" on the test server. Each step
 * clicks a row button on the Location tab, and edit() finishes the edit screen opened by that
 * click. edit() then hands the screen's result back to HomeActivity with receiveResult, since
 * Robolectric does not deliver it by itself. After each step the tab's rows and the server's
 * stored aliases are compared.
 */
package com.welvenor.android.disu.location;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.location.LocationTestSupport.locationTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in user saves the current location under a name, renames it and deletes it, each
 * through the edit screen opened from the Location tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationEditActivityTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void savesRenamesAndDeletesALocation() throws Exception {
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    View tab = locationTab(home);
    // The logged-in user starts with two saved locations on the server.
    waitUntil("saved locations", () -> savedNames(tab).size() == 2);

    // The save button of the current-location row opens the edit screen for a new saved location.
    click(tab.findViewById(R.id.liv_current_location).findViewById(R.id.fl_save_to_favorites));
    edit(home, "Arbeit", R.id.btn_save);
    waitUntil("saved Arbeit", () -> savedNames(tab).contains("Arbeit"));
    // Gson's JsonObject keeps insertion order, so the names come out in the server's stored order.
    assertEquals("[Zuhause, Büro, Arbeit]", serverNames());

    click(savedRow(tab, "Arbeit").findViewById(R.id.fl_edit));
    edit(home, "Atelier", R.id.btn_save);
    waitUntil("renamed to Atelier", () -> savedNames(tab).contains("Atelier"));
    assertEquals("[Zuhause, Büro, Atelier]", serverNames());

    click(savedRow(tab, "Atelier").findViewById(R.id.fl_edit));
    // A null name leaves the field as it is, and the delete button is pressed instead of save.
    edit(home, null, R.id.tv_delete);
    waitUntil("Atelier deleted", () -> savedNames(tab).size() == 2);
    assertEquals("[Zuhause, Büro]", serverNames());
  }

  /** On the edit screen the fragment opened: types the name (if any), presses the button. */
  private static void edit(HomeActivity home, String name, int button) throws Exception {
    LocationEditActivity edit = follow(home, LocationEditActivity.class);
    FloatingTextInputWidget nameInput = (FloatingTextInputWidget) edit.findViewById(R.id.location_name_input);
    // Fails only if save is enabled while the name field is empty; a filled field passes whatever
    // the button's state.
    assertFalse("Save without a name", edit.findViewById(R.id.btn_save).isEnabled() && nameInput.getText().isEmpty());
    if (name != null) {
      nameInput.getEditText().setText(name);
    }
    click(edit.findViewById(button));
    waitUntil("edit screen closed", edit::isFinishing);
    // Without this, the home screen would never see the edit screen's result, and the tab would
    // not refresh.
    shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(),
        shadowOf(edit).getResultIntent());
  }

  /**
   * Reads tv_name of each child of ll_saved_locations in order, so list positions match child
   * positions.
   */
  private static List<String> savedNames(View tab) {
    List<String> names = new ArrayList<>();
    ViewGroup saved = (ViewGroup) tab.findViewById(R.id.ll_saved_locations);
    for (int i = 0; i < saved.getChildCount(); i++) {
      names.add(((TextView) saved.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
    }
    return names;
  }

  private static View savedRow(View tab, String name) {
    ViewGroup saved = (ViewGroup) tab.findViewById(R.id.ll_saved_locations);
    // Uses the same container as savedNames, so the name's index is its child index.
    return saved.getChildAt(savedNames(tab).indexOf(name));
  }

  private static String serverNames() {
    List<String> names = new ArrayList<>();
    // Walks the server state as users → "1001" → locations.
    JsonObject locations = serverState().getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonObject("locations");
    locations.entrySet().forEach(e -> names.add(e.getValue().getAsJsonObject().get("alias").getAsString()));
    // List.toString gives "[a, b]", the form the assertions compare against.
    return names.toString();
  }
}
