/*
 * Robolectric tests of OfferActivity's shopping-list and calendar actions against the shared
 * server. For a logged-in user, the shopping-list action adds the offer to the list of server user
 * 1001. For a logged-out user, it first starts TeaserActivity for a result and adds the offer once
 * that result returns after login. The calendar action shows a confirmation dialog under the tag
 * "tag", which starts a calendar insert intent; after "don't show again" is ticked, the next tap
 * skips the dialog. The helpers header, action, calendarDialog and onShoppingList find the header,
 * its actions and the dialog, and check the server.
 */
package com.welvenor.android.disu.offers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.ProductItemWidget;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.teaser.TeaserActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An offer opened from a store of the Nearby tab goes on the logged-in user's shopping list and
 * into the calendar; the rules behind the shopping-list and calendar buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

  /**
   * Starts the shared test server once for the class, before any test.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  /** A calendar app is installed. */
  @Before public void calendarApp() {
    // Before each test, a ResolveInfo is registered for ACTION_INSERT on the events URI, so
    // package-manager queries for that intent find a handler.
    ResolveInfo calendar = new ResolveInfo();
    calendar.activityInfo = new ActivityInfo();
    calendar.activityInfo.packageName = "calendar.app";
    calendar.activityInfo.name = "calendar.app.Edit";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI), calendar);
  }

  @Test public void offerFromStoreGoesOnTheShoppingListAndIntoTheCalendar() throws Exception {
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    RecyclerView nearby = (RecyclerView) home.findViewById(R.id.rv_nearby_facilities);
    // The test waits until the Nearby list holds more than its header row.
    waitUntil("nearby facilities", () -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 1);
    nearby.scrollBy(0, 300); // below the carousel
    waitUntil("first facility", () -> find(nearby, FacilityInfoItemWidget.class) != null);
    click(find(nearby, FacilityInfoItemWidget.class));
    StoreActivity store = follow(home, StoreActivity.class);
    RecyclerView storeList = (RecyclerView) store.findViewById(R.id.rv_store_details);
    waitUntil("store", () -> storeList.getAdapter() != null);
    storeList.scrollBy(0, 300); // the store's content loads below its header when the user scrolls
    // The test waits until a product widget appears, which means the store's content has loaded.
    waitUntil("store content", () -> find(storeList, ProductItemWidget.class) != null);
    TabLayout tabs = find(storeList, TabLayout.class);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      // The tab is chosen by comparing its text with the offers label, so the test does not depend
      // on the tab's index.
      if (store.getString(R.string.store_activity_tab_offers_text).contentEquals(tabs.getTabAt(i).getText())) {
        tabs.getTabAt(i).select();
      }
    }
    // Idling lets the selected tab's content bind before the first product is tapped.
    AppTestSupport.idle();
    click(find(storeList, ProductItemWidget.class));

    OfferActivity offer = follow(store, OfferActivity.class);
    OfferHeaderWidget header = header(offer);
    String title = header.tvOfferTitle.getText().toString();
    // The offer's title must have loaded; it is used later to check the calendar event.
    assertTrue(title.length() > 0);

    click(action(header, R.string.offer_details_shopping_list_lbl_inactive));
    // action returns null until the label has switched to the active text, so this waits for the
    // add to finish.
    waitUntil("shopping list label", () -> action(header, R.string.offer_details_shopping_list_lbl_active) != null);
    // The offer id is read from the intent extra, with 0 if it is missing, and then looked up on
    // the server.
    assertTrue("on the server: " + title, onShoppingList(offer.getIntent().getLongExtra("extra_offer_id", 0)));

    click(action(header, R.string.offer_calendar_dialog_btn_text));
    // Confirming in the dialog starts the insert intent that the test reads next.
    click(calendarDialog(offer).getView().findViewById(R.id.btn_add_to_calendar));
    Intent insert = shadowOf(offer).getNextStartedActivity();
    assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
    assertTrue(insert.getStringExtra(CalendarContract.Events.TITLE).contains(title));
    Calendar begin = Calendar.getInstance();
    begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    // The event must begin at 9 o'clock in the device's default time zone.
    assertEquals(9, begin.get(Calendar.HOUR_OF_DAY));
    // The event must end 3,600,000 ms after it begins, which is one hour.
    assertEquals(3600000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin.getTimeInMillis());
  }

  @Test public void loggedOutUserLogsInFirstThenTheOfferIsAdded() throws Exception {
    startApp();
    // The offer is opened straight from its intent with id 3, and no user is logged in.
    OfferActivity offer = open(OfferActivity.class, OfferActivity.getIntent(RuntimeEnvironment.getApplication(), 3));
    OfferHeaderWidget header = header(offer);
    click(action(header, R.string.offer_details_shopping_list_lbl_inactive));
    // Without a login, the shopping-list action starts TeaserActivity for a result instead of
    // adding the offer.
    ShadowActivity.IntentForResult teaser = shadowOf(offer).getNextStartedActivityForResult();
    assertEquals(TeaserActivity.class.getName(), teaser.intent.getComponent().getClassName());

    login("anna.huber@example.at", "Sommer2024");
    // The result is delivered only after login, and that delivery is what must add offer 3 on the
    // server.
    shadowOf(offer).receiveResult(teaser.intent, Activity.RESULT_OK, null);
    waitUntil("added after login", () -> onShoppingList(3));
  }

  @Test public void dontShowAgainSkipsTheConfirmationNextTime() throws Exception {
    startApp();
    OfferActivity offer = open(OfferActivity.class, OfferActivity.getIntent(RuntimeEnvironment.getApplication(), 2));
    OfferHeaderWidget header = header(offer);
    click(action(header, R.string.offer_calendar_dialog_btn_text));
    OfferCalendarDialogFragment dialog = calendarDialog(offer);
    ((CheckBox) dialog.getView().findViewById(R.id.cb_dont_show_again)).setChecked(true);
    click(dialog.getView().findViewById(R.id.btn_add_to_calendar));
    assertNotNull(shadowOf(offer).getNextStartedActivity());

    click(action(header, R.string.offer_calendar_dialog_btn_text));
    // The second tap must show no dialog under the tag and must start the insert intent directly.
    assertNull(offer.getSupportFragmentManager().findFragmentByTag("tag"));
    assertEquals(Intent.ACTION_INSERT, shadowOf(offer).getNextStartedActivity().getAction());
  }

  private static OfferHeaderWidget header(OfferActivity offer) throws InterruptedException {
    RecyclerView list = (RecyclerView) offer.findViewById(R.id.rv_offer_details);
    // The details list fills asynchronously, so the test polls until the header widget is present.
    waitUntil("offer details", () -> find(list, OfferHeaderWidget.class) != null);
    return find(list, OfferHeaderWidget.class);
  }

  private static OfferCalendarDialogFragment calendarDialog(OfferActivity offer) {
    // The fragment under the tag "tag" is cast to the calendar dialog, and a missing dialog fails
    // the assertion with a message.
    OfferCalendarDialogFragment dialog = (OfferCalendarDialogFragment)
        offer.getSupportFragmentManager().findFragmentByTag("tag");
    assertNotNull("calendar confirmation", dialog);
    return dialog;
  }

  private static boolean onShoppingList(long offerId) {
    // Scans the shoppingList of the server user keyed 1001. Items with a missing or JSON-null
    // offer_id are skipped, and the first item whose id equals offerId gives true.
    for (java.util.Map.Entry<String, JsonElement> item : serverState().getAsJsonObject("users")
        .getAsJsonObject("1001").getAsJsonObject("shoppingList").entrySet()) {
      JsonElement id = item.getValue().getAsJsonObject().get("offer_id");
      if (id != null && !id.isJsonNull() && id.getAsLong() == offerId) {
        return true;
      }
    }
    return false;
  }

  /** The action of the header's action section whose label reads the given text (laid out in its cell), or null. */
  private static View action(OfferHeaderWidget header, int label) {
    ActionSectionWidget section = header.actionSectionWidget;
    // The label is resolved from the section's own context, and each child is matched by the text
    // of its R.id.label view.
    String text = section.getContext().getString(label);
    for (int i = 0; i < section.getChildCount(); i++) {
      TextView labelView = (TextView) section.getChildAt(i).findViewById(R.id.label);
      if (labelView != null && text.contentEquals(labelView.getText())) {
        // A matching label must have a positive width, so a label that is present but not laid out
        // in its cell fails here.
        assertTrue("the action has its cell: " + text, labelView.getWidth() > 0);
        return section.getChildAt(i);
      }
    }
    // null when no child's label matches, which lets callers poll for a label to change.
    return null;
  }
}
