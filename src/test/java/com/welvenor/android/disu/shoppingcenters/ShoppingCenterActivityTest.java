/*
 * Opens shopping centres with the server's data and checks the centre screen's list: header title,
 * parking text, content rows and the horizontal strip of the centre's stores. The first test
 * reaches a seeded centre through Nearby, subscribes to it and opens one of its stores from the
 * strip. The second test writes a centre with twelve stores to the server before the app starts
 * and opens it by id. It checks that the strip loads its second page once and ends with all twelve
 * stores. The tall screen qualifier keeps the header and first rows laid out together, so views
 * inside the list can be found without scrolling.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.shown;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.update;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.nearby.NearbyTestSupport.openFacility;
import static com.welvenor.android.disu.nearby.NearbyTestSupport.subscribed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A shopping centre opened from Nearby shows its header with the strip of its stores, parking
 * info and content; subscribing reaches the server and a store of the strip opens its screen. A
 * tall screen shows the header and the first rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShoppingCenterActivityTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void shoppingCentreShowsItsStoresAndSubscribes() throws Exception {
    HomeActivity home = startApp();
    openFacility(home, "Einkaufszentrum Donaupark");
    ShoppingCenterActivity centre = follow(home, ShoppingCenterActivity.class);
    RecyclerView list = (RecyclerView) centre.findViewById(R.id.recycler_view);
    // A content row being shown marks the centre's data as loaded and the list as bound.
    waitUntil("centre", () -> shown(list, "Frischmarkt Wochenangebote") != null);
    assertEquals("Einkaufszentrum Donaupark",
        ((TextView) centre.findViewById(R.id.toolbar_title)).getText().toString());
    assertNotNull(shown(list, "2.500 Parkplätze, die ersten 3 Stunden gratis."));
    RecyclerView strip = (RecyclerView) list.findViewById(R.id.rv_stores);
    // The strip must hold exactly two stores for this centre.
    assertEquals(2, strip.getAdapter().getItemCount());
    assertNotNull(shown(strip, "Modehaus Steiner Donaupark"));

    click(list.findViewById(R.id.subscription_container));
    // subscribed polls the server for the subscription key of shopping centre 1.
    waitUntil("subscription on the server", () -> subscribed("devices-subscriptions-shopping-centers:1"));

    // shown returns the label's text view; its parent is the strip item that takes the tap.
    click((View) shown(strip, "Frischmarkt Donaupark").getParent());
    StoreActivity store = follow(centre, StoreActivity.class);
    TextView title = (TextView) store.findViewById(R.id.toolbar_title);
    waitUntil("store", () -> title.getText().length() > 0);
    assertEquals("Frischmarkt Donaupark", title.getText().toString());
  }

  @Test
  public void storesStripPagesEachStoreOnce() throws Exception {
    // Written to the server before startApp, so the app loads centre 92 and its twelve stores, ids
    // 921 to 932, each linked to it.
    update("shopping-centers", "92", "{name: 'Zentrum Nord', latitude: 48.27, longitude: 16.41, _hours: 'mall',"
        + " rel: {logo: 'images/301'}}");
    for (int i = 1; i <= 12; i++) {
      update("stores", String.valueOf(920 + i), "{name: 'Laden " + i + "', latitude: 48.27, longitude: 16.41,"
          + " rel: {company: 'companies/1', shopping_center: 'shopping-centers/92'}}");
    }
    startApp();
    // Opened directly by id through the activity's intent factory instead of through Nearby.
    ShoppingCenterActivity centre = open(ShoppingCenterActivity.class, ShoppingCenterActivity.getIntent(App.get(), 92));
    RecyclerView list = (RecyclerView) centre.findViewById(R.id.recycler_view);
    waitUntil("stores strip", () -> list.findViewById(R.id.rv_stores) != null);
    RecyclerView strip = (RecyclerView) list.findViewById(R.id.rv_stores);
    strip.scrollToPosition(9); // the next page loads as the end of the first comes into view
    // Waits until the count passes 10, a full first page, then idles so that any repeated load
    // would finish; a count of 12 shows each of the two pages was added once.
    waitUntil("next page", () -> strip.getAdapter().getItemCount() > 10);
    idle();
    assertEquals(12, strip.getAdapter().getItemCount());
  }
}
