/*
 * Opens a store screen, either from a Nearby facility or from an intent built for a store id, and
 * checks its tab switching, the company subscription round trip and the paging of a catalogue-only
 * store. The second test writes its own company, store and catalogues to the server with update()
 * before the app starts. Subscription state is read back from the server through subscribed(), so
 * each step waits for the server to change rather than for the screen.
 */
package com.welvenor.android.disu.stores;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;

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
import static org.junit.Assert.assertNull;

/**
 * A store opened from Nearby shows its lists in tabs, and subscribing to its company reaches
 * the server; unsubscribing asks first. A tall screen shows the header and the first rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StoreActivityTest {

  /**
   * Runs once for the class, so both tests use one server and the records added by update()
   * persist across them.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void storeShowsItsTabsAndSubscribesToTheCompany() throws Exception {
    HomeActivity home = startApp();
    openFacility(home, "Donau Drogerie Kärntner Straße");
    StoreActivity store = follow(home, StoreActivity.class);
    RecyclerView list = (RecyclerView) store.findViewById(R.id.rv_store_details);
    waitUntil("store details", () -> shown(list, "Donau Drogerie Flugblatt") != null);
    TabLayout tabs = (TabLayout) list.findViewById(R.id.tab_layout);
    // At open there are three tabs with the second (index 1) selected; that tab shows the flyer
    // and not the toothpaste offer.
    assertEquals(3, tabs.getTabCount());
    assertEquals(1, tabs.getSelectedTabPosition());
    assertNull(shown(list, "Zahnpasta Kräuter 75 ml"));

    // Selecting tab 0 swaps the list: the offer appears and the flyer disappears.
    tabs.getTabAt(0).select();
    waitUntil("offers", () -> shown(list, "Zahnpasta Kräuter 75 ml") != null);
    assertNull(shown(list, "Donau Drogerie Flugblatt"));

    // The first tap subscribes at once. The second tap on the same container, now subscribed,
    // opens a confirmation dialog instead of unsubscribing.
    click(list.findViewById(R.id.subscription_container));
    waitUntil("subscription on the server", () -> subscribed("devices-subscriptions-company:3"));
    click(list.findViewById(R.id.subscription_container));
    // The dialog is looked up under the fragment tag "tag"; a null result fails the next
    // assertion.
    UnsubscribeInfoDialog dialog =
        (UnsubscribeInfoDialog) store.getSupportFragmentManager().findFragmentByTag("tag");
    assertNotNull(dialog);
    click(dialog.getView().findViewById(R.id.btn_confirm));
    // The subscription key disappears from the server only after the confirm button is tapped.
    waitUntil("subscription removed", () -> !subscribed("devices-subscriptions-company:3"));
  }

  @Test
  public void storeWithCataloguesOnlyPagesThem() throws Exception {
    // Creates company 91 and its store 91. The loop adds twelve catalogues, ids 911 to 922, titled
    // Heft 1 to Heft 12, all owned by that company and store.
    update("companies", "91", "{name: 'Papierhaus'}");
    update("stores", "91", "{name: 'Papierhaus Floridsdorf', latitude: 48.27,"
        + " longitude: 16.41, rel: {company: 'companies/91'}}");
    for (int i = 1; i <= 12; i++) {
      update("catalogues", String.valueOf(910 + i), "{title: 'Heft " + i + "',"
          + " rel: {company: 'companies/91', main_image: 'images/2031', content_provider: 'stores/91',"
          + " pages: ['catalogues-pages/31']}}");
    }
    HomeActivity home = startApp();
    // Opens store 91 by id through StoreActivity.getIntent, without going through Nearby.
    StoreActivity store = open(StoreActivity.class, StoreActivity.getIntent(home, 91));
    RecyclerView list = (RecyclerView) store.findViewById(R.id.rv_store_details);
    waitUntil("first page", () -> shown(list, "Heft 1") != null);

    // header, ten catalogues and the loading row; the last page brings two more
    list.scrollToPosition(11);
    // Positions 0 to 11 on the first page are the header, Heft 1 to Heft 10, then the loading row
    // at 11; bringing that row on screen requests the next page.
    idle();
    // After the second page the loading row is gone: 1 header plus 12 catalogues gives 13 items.
    waitUntil("second page", () -> list.getAdapter().getItemCount() == 13);
    list.scrollToPosition(12);
    idle();
    // Position 12 is the last item, so its row must show Heft 12.
    assertNotNull(shown(list, "Heft 12"));
  }
}
