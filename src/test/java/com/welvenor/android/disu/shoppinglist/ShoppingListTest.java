/*
 * Tests the Shopping-list tab of HomeActivity for the seeded user, from the logged-out teaser to
 * adding, checking, sharing, filtering, editing and deleting items. openList logs in, waits for
 * the three seeded rows and the badge, and clears the recorded started activities. The row, data
 * and text helpers find rows by title, and item reads the user's shopping list from the server
 * state. Each test checks its effects on the adapter's filtered data, on the server, or on both.
 * Because the tests change the server's data, the @After method restarts the StubServer and resets
 * the default EventBus.
 */
package com.welvenor.android.disu.shoppinglist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.offers.OfferActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.comeBack;
import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Shopping-list tab, from HomeActivity, against the stand-in server's data set, fresh for each
 * test (the user's list there: the term "Brot", Vollmilch from Frischmarkt, Sonnencreme from Donau
 * Drogerie, expired).
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

  /**
   * Null at the start of each test, since JUnit makes a new instance per test; openList starts the
   * app only while it is still null.
   */
  private HomeActivity home;
  /**
   * Set by openList; adapter and row read it, so both require openList to have run.
   */
  private RecyclerView list;

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  /**
   * The App of a test is made before @Before, so the next test's server and event bus are made here: a
   * new server on the same port, and a new default EventBus (the old one's main-thread poster may
   * wait for a message that the end of this test dropped from the looper).
   */
  @After public void freshServerAndEventBus() throws Exception {
    // The port is taken from the running server's root URL, so the new server listens where the
    // app's base URL points.
    String root = AppTestSupport.server();
    StubServer.stop(root);
    StubServer.start(URI.create(root).getPort());
    // Clearing EventBus's static defaultInstance by reflection makes the next getDefault call
    // create a new bus.
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
  }

  @Test public void loggedOutTeaserThenTheListWithTutorialBadgeAndOffer() throws Exception {
    home = startApp();
    home.openTab(HomeTab.SHOPPING_LIST);
    idle();
    // While logged out, the teaser container is visible and the list container is gone.
    assertEquals(View.VISIBLE, home.findViewById(R.id.fl_non_logged_container).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.logged_container).getVisibility());

    openList();
    assertEquals(View.GONE, home.findViewById(R.id.fl_non_logged_container).getVisibility());
    View tutorial = home.findViewById(R.id.tutorial_overlay);
    assertEquals(View.VISIBLE, tutorial.getVisibility());
    click(tutorial);
    assertEquals(View.GONE, tutorial.getVisibility());
    // The tutorial menu item brings the dismissed overlay back.
    shadowOf(home).clickMenuItem(R.id.menu_tutorial);
    assertEquals(View.VISIBLE, tutorial.getVisibility());

    click(data(row("Sonnencreme LSF 30 200 ml"))); // expired: the tap opens nothing
    click(data(row("Vollmilch 3,5 % 1 l")));
    // The unexpired row opens offer 1; the id extra defaults to 0 if missing.
    assertEquals(1L, started(home, OfferActivity.class).getLongExtra("extra_offer_id", 0));
  }

  @Test public void searchAddsAnOfferAndATypedTerm() throws Exception {
    openList();
    EditText search = (EditText) home.findViewById(R.id.et_search);
    search.setText("Bergkäse");
    RecyclerView results = (RecyclerView) home.findViewById(R.id.rv_search_results);
    waitUntil("search results", () -> results.getChildCount() > 0);
    // Adds the first result for the typed offer name, which the server must then hold as offer id
    // 2.
    click(results.getChildAt(0).findViewById(R.id.ib_add_to_shopping_list));
    waitUntil("offer added", () -> item("offer_id", "2") != null);

    search.setText("Butter");
    // Waits for the typed text to appear as the generic result before adding it as a term.
    waitUntil("term shown", () -> "Butter".equals(text(home.findViewById(R.id.tv_generic_search_result))));
    click(home.findViewById(R.id.iv_add_generic_item));
    waitUntil("term added", () -> item("search_term", "Butter") != null);
    // Three seeded items plus the offer and the term make five, both in the adapter and in the
    // user's item count.
    waitUntil("both rows", () -> adapter().getFilteredData().size() == 5);
    waitUntil("count", () -> App.get().component().userController().getUserInfo().getShoppingListItems() == 5);
    // After coming back to Home, the badge must show the new count of 5.
    comeBack(home);
    assertEquals("5", text(home.findViewById(R.id.tv_shopping_list_count)));
  }

  @Test public void checkMovesAnItemDownShareSkipsItAndDeleteRemovesIt() throws Exception {
    openList();
    // The test takes the first item to be the term row it checks; once checked, that item must
    // move to index 2, the last of three.
    ShoppingListItem first = adapter().getFilteredData().get(0);
    click(row("Brot").findViewById(R.id.fl_check));
    waitUntil("checked last", () -> adapter().getFilteredData().indexOf(first) == 2);
    assertTrue(item("search_term", "Brot").get("is_checked").getAsBoolean());

    shadowOf(home).clickMenuItem(R.id.menu_share);
    // The share action starts a chooser; the list text is the wrapped intent's EXTRA_TEXT, which
    // must omit the checked term.
    Intent chooser = shadowOf(home).getNextStartedActivity();
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.contains("Vollmilch 3,5 % 1 l") && text.contains("Sonnencreme LSF 30 200 ml"));
    assertFalse(text, text.contains("Brot"));

    click(row("Vollmilch 3,5 % 1 l").findViewById(R.id.fl_delete));
    // After deleting the offer row, the server has no item with offer id 1 and two rows remain.
    waitUntil("deleted", () -> item("offer_id", "1") == null && adapter().getFilteredData().size() == 2);
  }

  @Test public void sellerFilterShowsOneSellersOffersAndTheTerms() throws Exception {
    openList();
    View header = home.findViewById(R.id.current_filter_view);
    assertEquals(View.VISIBLE, header.getVisibility());
    click(header);
    RecyclerView filters = (RecyclerView) home.findViewById(R.id.rv_filters);
    // Three filter rows: the first clears the filter and the other two name sellers, and only the
    // one whose count text names the wanted seller is clicked.
    waitUntil("filter rows", () -> filters.getChildCount() == 3);
    for (int i = 1; i < 3; i++) {
      if (text(filters.getChildAt(i).findViewById(R.id.tv_filtered_offers_count)).contains("Donau Drogerie")) {
        click(filters.getChildAt(i));
      }
    }
    waitUntil("filtered", () -> adapter().getFilteredData().size() == 2);
    List<ShoppingListItem> shown = adapter().getFilteredData();
    // Filtered to that seller, its offer 13 comes first and the generic term row remains, two rows
    // in all.
    assertEquals(13L, ((ShoppingListItemOffer) shown.get(0)).getOffer().getId());
    assertEquals(ShoppingListItem.Type.GENERIC, shown.get(1).getShoppingListType());

    click(header);
    waitUntil("filter rows", () -> filters.getChildCount() == 3);
    click(filters.getChildAt(0));
    waitUntil("unfiltered", () -> adapter().getFilteredData().size() == 3);
  }

  @Test public void editSetsAmountAndUnit() throws Exception {
    openList();
    // Waits until the synced units replace the empty JSON array default in the app's shared
    // preferences before opening the editor.
    waitUntil("units synced", () -> !"[]".equals(home.getSharedPreferences(home.getPackageName(), 0)
        .getString("units-preference", "[]")));
    click(row("Brot").findViewById(R.id.ib_edit));
    ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
    EditShoppingListItemActivity edit = open(EditShoppingListItemActivity.class, request.intent);
    EditText amount = find(edit.findViewById(R.id.amount_input), EditText.class);
    amount.setText("");
    // Key events rather than setText type the amount, so the input handles the comma as typed: 2,
    // comma, 5 must be saved as 2.5.
    for (int key : new int[] {KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_5}) {
      amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }
    RecyclerView units = (RecyclerView) edit.findViewById(R.id.rv_units);
    waitUntil("units", () -> units.getChildCount() > 1);
    // Picks the second unit row; the server must then store unit id 2, which the row later shows
    // as kg.
    click(units.getChildAt(1));
    click(edit.findViewById(R.id.btn_save));
    waitUntil("saved", edit::isFinishing);
    JsonObject saved = item("search_term", "Brot");
    assertEquals(2.5, saved.get("amount").getAsDouble(), 0);
    assertEquals(2, saved.get("unit_id").getAsInt());

    // Home never receives the editor's result by itself, so the recorded result code and intent
    // are handed back; the row then shows the comma-formatted quantity.
    shadowOf(home).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    waitUntil("row quantity", () -> text(row("Brot").findViewById(R.id.tv_quantity)).equals("2,5 kg"));
  }

  @Test public void relatedOffersOfATermAddOne() throws Exception {
    openList();
    // Tapping a term row's data part starts the related offers screen for a result.
    click(data(row("Brot")));
    ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
    RelatedOffersActivity related = open(RelatedOffersActivity.class, request.intent);
    RecyclerView offers = (RecyclerView) related.findViewById(R.id.rv_related_offers);
    waitUntil("related offers", () -> offers.getChildCount() > 0);
    click(row(offers, "Bauernbrot 750 g").findViewById(R.id.ib_add_to_shopping_list));
    // Adding an offer finishes the related screen at once; its result intent, handed back with
    // RESULT_OK, must lead to offer 27 on the server.
    assertTrue(related.isFinishing());

    shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(related).getResultIntent());
    waitUntil("offer added", () -> item("offer_id", "27") != null);
  }

  /** Starts the app, logs the user in and waits on the Shopping-list tab for the list and its badge. */
  private void openList() throws Exception {
    // A test that checked the teaser first has already started the app and opened the tab, so only
    // the other tests start it here.
    if (home == null) {
      home = startApp();
      home.openTab(HomeTab.SHOPPING_LIST);
    }
    login("anna.huber@example.at", "Sommer2024");
    list = (RecyclerView) home.findViewById(R.id.rv_shopping_list);
    // Three rows is the seeded list's size; the wait also requires the adapter to be set.
    waitUntil("the list", () -> list.getAdapter() != null && list.getChildCount() == 3);
    waitUntil("badge", () -> "3".equals(text(home.findViewById(R.id.tv_shopping_list_count))));
    // The app's start opens the "what's new" slides once; the screens started later are this test's.
    waitUntil("update tutorial", () -> !App.get().component().updateTutorialController().shouldFetchUpdateTutorial());
    // Clears the slides' start so that tests reading the next started activity get their own.
    shadowOf(home).clearNextStartedActivities();
  }

  private ShoppingListAdapter adapter() {
    return (ShoppingListAdapter) list.getAdapter();
  }

  private View row(String title) {
    return row(list, title);
  }

  private static View row(RecyclerView list, String title) {
    for (int i = 0; i < list.getChildCount(); i++) {
      // Only rows currently laid out are searched; a row scrolled out of view raises the
      // AssertionError.
      if (title.equals(text(list.getChildAt(i).findViewById(R.id.tv_title)))) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + title);
  }

  /** A row's data part: the part that takes the row's taps. */
  private static View data(View row) {
    return row.findViewById(R.id.rl_shopping_list_item_data_container);
  }

  private static String text(View view) {
    // A missing view reads as the empty string, so waits that compare text keep polling instead of
    // throwing.
    return view == null ? "" : ((TextView) view).getText().toString();
  }

  /** The user's shopping-list item on the server whose attribute has the value, or null. */
  private static JsonObject item(String attribute, String value) {
    // Re-read from the server on every call; the first item whose attribute has the value as a
    // string matches, and items without the attribute are skipped.
    JsonObject items = serverState().getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonObject("shoppingList");
    for (Map.Entry<String, JsonElement> entry : items.entrySet()) {
      JsonObject item = entry.getValue().getAsJsonObject();
      if (item.has(attribute) && item.get(attribute).getAsString().equals(value)) {
        return item;
      }
    }
    return null;
  }
}
