/*
 * Reaches a company's list of stores from a store screen's "show all stores" action, checks the
 * order and content of the all and opened tabs, and opens one store from the list. The pager's
 * tabs are read through list(), which gets each page's RecyclerView and polls until it exists.
 * Rows are read with texts(), which covers only the children the list has laid out. The tall
 * screen makes all three stores children at once.
 */
package com.welvenor.android.disu.stores.list;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.shown;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.nearby.NearbyTestSupport.openFacility;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The "all stores" of a store's company lists them by distance on the all tab and the open ones on
 * the opened tab; a store opens its screen. A tall screen shows the whole list at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StoreListTest {

  /**
   * Runs once for the class to start the shared server.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void allStoresOfACompanyByDistanceAndOpenNow() throws Exception {
    HomeActivity home = startApp();
    openFacility(home, "Donau Drogerie Kärntner Straße");
    StoreActivity store = follow(home, StoreActivity.class);
    // Named header, but it is the whole details list; the label is searched for anywhere in it.
    View header = store.findViewById(R.id.rv_store_details);
    waitUntil("store actions", () -> shown(header, store.getString(R.string.show_all_stores_lbl)) != null);
    // The click goes to the label's parent view.
    click((View) shown(header, store.getString(R.string.show_all_stores_lbl)).getParent());

    StoreListActivity stores = follow(store, StoreListActivity.class);
    ViewPager pager = (ViewPager) stores.findViewById(R.id.view_pager);
    // Three laid-out children means every store of the company is on screen, so texts() sees them
    // all.
    waitUntil("stores", () -> list(pager, 0) != null && list(pager, 0).getChildCount() == 3);
    RecyclerView all = list(pager, 0);
    assertEquals("Donau Drogerie", ((TextView) stores.findViewById(R.id.tv_company_name)).getText().toString());
    // The all tab lists the stores nearest first, so Linz comes last at index 2.
    assertEquals(asList("Donau Drogerie Kärntner Straße", "Donau Drogerie Einkaufspark Süd",
        "Donau Drogerie Linz"), texts(all, R.id.tv_name));

    // the opened tab holds just the stores that read "open" on the all tab
    int openNow = 0;
    for (String status : texts(all, R.id.tv_working_status)) {
      // Counts the rows whose status text equals the store_opened string; rows with any other
      // status add 0.
      openNow += status.equals(stores.getString(R.string.store_opened)) ? 1 : 0;
    }
    pager.setCurrentItem(1);
    // The opened page is selected first, then the test waits until its list and adapter exist.
    waitUntil("opened stores", () -> list(pager, 1) != null && list(pager, 1).getAdapter() != null);
    // Compares the adapter's item count, not the laid-out children, with the number of open rows
    // counted on the all tab.
    assertEquals(openNow, list(pager, 1).getAdapter().getItemCount());

    // Child 2 is Linz, as the order asserted above shows.
    click(all.getChildAt(2));
    StoreActivity linz = follow(stores, StoreActivity.class);
    TextView title = (TextView) linz.findViewById(R.id.toolbar_title);
    // The title is filled in later, so the test waits for any text before comparing.
    waitUntil("store", () -> title.getText().length() > 0);
    assertEquals("Donau Drogerie Linz", title.getText().toString());
  }

  /** The list of the page, once the pager has its pages. */
  private static RecyclerView list(ViewPager pager, int page) {
    // Yields null while the pager has no adapter or the page's fragment has no view yet, so
    // callers can poll until both exist.
    View view = pager.getAdapter() == null ? null
        : ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    return view == null ? null : (RecyclerView) view.findViewById(R.id.rv_stores);
  }

  /**
   * Reads the text of the view with the given id in each laid-out row, in screen order. Every row
   * must hold a TextView with that id.
   */
  private static List<String> texts(RecyclerView list, int id) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
    }
    return texts;
  }
}
