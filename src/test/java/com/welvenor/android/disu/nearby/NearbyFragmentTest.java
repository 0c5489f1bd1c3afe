/*
 * Robolectric tests of the Nearby tab. Before startApp, the server is seeded through
 * update(collection, id, json), and the lists are then read through NearbyTestSupport's
 * nearbyList, row and name. Position 0 of the list holds the header with the address and the tab
 * layout, so facilities start at position 1. row scrolls each position into view before it reads
 * the row. The first test adds one far store with a single offer so that it must come last in the
 * all tab with only one card showing. The second test drives CategoryFilterActivity and hands its
 * result back to the home screen.
 */
package com.welvenor.android.disu.nearby;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.categories.CategoryFilterActivity;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.shown;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.update;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static com.welvenor.android.disu.nearby.NearbyTestSupport.name;
import static com.welvenor.android.disu.nearby.NearbyTestSupport.nearbyList;
import static com.welvenor.android.disu.nearby.NearbyTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Nearby tab of the app's start lists the featured and, page by page, all facilities near
 * the user with their content cards under the super-content carousel; a facility opens its screen
 * and the address header the Location tab. The industry filter.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

  /**
   * Starts the shared test server once for the class, before any test.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void listsNearbyFacilitiesWithTheirCardsAndOpensOne() throws Exception {
    // a store far away whose only content is one offer
    update("companies", "90", "{name: 'Bodensee Sport', _industry: '6'}");
    update("stores", "90", "{name: 'Bodensee Sport Bregenz', latitude: 47.5031,"
        + " longitude: 9.7471, street: 'Kaiserstraße 1', postal_code: '6900', city: 'Bregenz',"
        + " rel: {company: 'companies/90'}}");
    // The offer is linked to the new store as its content provider and to its company. It is the
    // store's only content.
    update("offers", "90", "{title: 'Stand-Up-Paddle', price: 399.0,"
        + " currency: 'EUR', available_in_one_store: true,"
        + " rel: {company: 'companies/90', main_image: 'images/1024', content_provider: 'stores/90'}}");
    HomeActivity home = startApp();
    RecyclerView list = nearbyList(home);
    // The super-content carousel must have items of its own.
    assertTrue(((RecyclerView) home.findViewById(R.id.rv_super_content)).getAdapter().getItemCount() > 0);

    NearbyFacilityWidget closest = row(list, 1);
    assertEquals("Donau Drogerie Kärntner Straße", name(closest));
    // The card at index 1 of the closest facility must show the expected product title.
    assertEquals("Zahnpasta Kräuter 75 ml",
        ((TextView) closest.getCardView(1).findViewById(R.id.tv_title)).getText().toString());

    // the all tab pages through every facility by distance, the farthest last
    list.scrollToPosition(0);
    // The list is idled at the top so that the header's tab layout is laid out before a tab is
    // selected.
    idle();
    ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
    waitUntil("all facilities",
        () -> "Bodensee Sport Bregenz".equals(name(row(list, list.getAdapter().getItemCount() - 1))));
    // One header row plus 21 facilities.
    assertEquals(1 + 21, list.getAdapter().getItemCount());
    NearbyFacilityWidget single = row(list, 21);
    assertEquals(View.VISIBLE, single.getCardView(0).getVisibility());
    // With a single piece of content, only card 0 is visible; cards 1 and 2 are INVISIBLE, so they
    // keep their space in the row.
    assertEquals(View.INVISIBLE, single.getCardView(1).getVisibility());
    assertEquals(View.INVISIBLE, single.getCardView(2).getVisibility());

    click(row(list, 1).facilityInfoItemWidget);
    StoreActivity store = follow(home, StoreActivity.class);
    TextView title = (TextView) store.findViewById(R.id.toolbar_title);
    // The store's title loads asynchronously, so the test waits for a non-empty title.
    waitUntil("store", () -> title.getText().length() > 0);
    // After the tab switch, row 1 is the first facility of the all tab, not the featured row
    // checked earlier.
    assertEquals("Modehaus Steiner am Graben", title.getText().toString());

    list.scrollToPosition(0);
    idle();
    click(list.findViewById(R.id.address_header));
    // The address header switches the pager to the Location tab, whose page index is
    // HomeTab.LOCATION.value.
    assertEquals(HomeTab.LOCATION.value, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
  }

  @Test
  public void industryFilterNarrowsTheListUntilClosed() throws Exception {
    HomeActivity home = startApp();
    RecyclerView list = nearbyList(home);
    click(home.findViewById(R.id.fab_industry_filter));
    // The filter is started for a result, and open builds it from that same intent.
    ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
    CategoryFilterActivity filter = open(CategoryFilterActivity.class, request.intent);
    RecyclerView industries = (RecyclerView) filter.findViewById(R.id.rv_content_container);
    waitUntil("industries", () -> shown(industries, "Elektronik") != null);
    // The clickable row is the label's parent, and choosing an industry finishes the filter.
    click((View) shown(industries, "Elektronik").getParent());
    assertTrue(filter.isFinishing());

    // The filter's result code and intent are handed back by hand, because Robolectric does not
    // deliver them.
    shadowOf(home).receiveResult(request.intent, shadowOf(filter).getResultCode(),
        shadowOf(filter).getResultIntent());
    waitUntil("electronics stores", () -> "Technikhaus Huber Wieden".equals(name(row(list, 1))));
    TextView title = (TextView) home.findViewById(R.id.title);
    assertEquals("Elektronik", title.getText().toString());
    View filterButton = home.findViewById(R.id.fab_industry_filter);
    // While a filter is active, the title shows the industry and the filter button hides.
    waitUntil("filter button hidden", () -> !filterButton.isShown());
    for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
      // Every facility row from position 1 on must belong to the filtered industry.
      assertTrue(name(row(list, position)).startsWith("Technikhaus"));
    }

    click(home.findViewById(R.id.menu_close));
    waitUntil("all industries", () -> "Donau Drogerie Kärntner Straße".equals(name(row(list, 1))));
    // Closing restores the default title and shows the filter button again.
    assertEquals(home.getString(R.string.menu_search), title.getText().toString());
    assertTrue(filterButton.isShown());
  }
}
