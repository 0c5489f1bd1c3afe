package com.welvenor.android.disu.offers;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.ProductItemWidget;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.welvenor.android.disu.AppTestSupport;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O1: an offer opened from a store's list; added to the shopping list of the logged-in user, and a
 * calendar reminder set through the confirmation dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void offerFromStoreGoesOnTheShoppingListAndIntoTheCalendar() throws Exception {
    android.content.Context home = RuntimeEnvironment.getApplication(); // DEV: startApp()
    login("anna.huber@example.at", "Sommer2024");
    StoreActivity store = open(StoreActivity.class, StoreActivity.getIntent(home, 1));
    waitUntil("store offers", () -> find(store.getWindow().getDecorView(), ProductItemWidget.class) != null);
    click(find(store.getWindow().getDecorView(), ProductItemWidget.class));

    OfferActivity offer = follow(store, OfferActivity.class);
    RecyclerView list = (RecyclerView) offer.findViewById(R.id.rv_offer_details);
    waitUntil("offer details", () -> list.getAdapter() != null);
    OfferHeaderWidget header = find(list, OfferHeaderWidget.class);
    String title = header.tvOfferTitle.getText().toString();
    assertTrue(title.length() > 0);

    click(action(header.actionSectionWidget, R.string.offer_details_shopping_list_lbl_inactive));
    waitUntil("shopping list label",
        () -> action(header.actionSectionWidget, R.string.offer_details_shopping_list_lbl_active) != null);
    boolean onServer = false;
    for (JsonElement item : serverState().getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonArray("shopping_list")) {
      onServer |= item.toString().contains(title);
    }
    assertTrue("added item is on the server: " + title, onServer);

    // a calendar app is present: the confirmation dialog leads to its insert screen
    ResolveInfo calendar = new ResolveInfo();
    calendar.activityInfo = new ActivityInfo();
    calendar.activityInfo.packageName = "calendar.app";
    calendar.activityInfo.name = "calendar.app.Edit";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI), calendar);
    click(action(header.actionSectionWidget, R.string.offer_calendar_dialog_btn_text));
    OfferCalendarDialogFragment dialog = (OfferCalendarDialogFragment)
        offer.getSupportFragmentManager().findFragmentByTag("tag");
    assertNotNull(dialog);
    click(dialog.getView().findViewById(R.id.btn_add_to_calendar));
    Intent insert = shadowOf(offer).getNextStartedActivity();
    assertEquals(Intent.ACTION_INSERT, insert.getAction());
    assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
    assertTrue(insert.getStringExtra(CalendarContract.Events.TITLE).contains(title));
  }

  /** The action of the section whose label reads the given text, or null. */
  private static View action(ActionSectionWidget section, int label) {
    String text = section.getContext().getString(label);
    for (int i = 0; i < section.getChildCount(); i++) {
      TextView labelView = (TextView) section.getChildAt(i).findViewById(R.id.label);
      if (labelView != null && text.contentEquals(labelView.getText())) {
        return section.getChildAt(i);
      }
    }
    return null;
  }
}
