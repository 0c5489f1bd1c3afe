/*
 * Follows a store's category filter from the store screen through the category grid and the
 * sub-category list to the filtered content screen, and checks what that screen lists and
 * subscribes to. The second test opens StoreFilterActivity directly with a store id and a category
 * id. It first adds offers to the server so that one category is long and the other stays short,
 * then checks which row holds a SmartAdWidget in each case. Subscriptions are confirmed by reading
 * the server through subscribed().
 */
package com.welvenor.android.disu.stores.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.SmartAdWidget;
import com.welvenor.android.disu.categories.CategoryFilterActivity;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.find;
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
 * A store's category filter leads through the sub-categories to the store's content of one
 * category, whose notifications can be subscribed to. A tall screen shows the first rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StoreFilterTest {

  /**
   * Runs once for the class, so both tests share one server.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void categoryOfAStoreListsItsContentAndSubscribes() throws Exception {
    HomeActivity home = startApp();
    openFacility(home, "Donau Drogerie Kärntner Straße");
    StoreActivity store = follow(home, StoreActivity.class);
    // The filter button is tapped only once it is shown.
    waitUntil("filter button", () -> store.findViewById(R.id.fab_store_filter).isShown());
    click(store.findViewById(R.id.fab_store_filter));

    CategoryFilterActivity categories = follow(store, CategoryFilterActivity.class);
    RecyclerView grid = (RecyclerView) categories.findViewById(R.id.rv_content_container);
    waitUntil("categories", () -> shown(grid, "Drogerie") != null);
    // The click goes to the parent view of the "Drogerie" label, not to the label itself.
    click((View) shown(grid, "Drogerie").getParent());

    StoreFilterSubCategoriesActivity subCategories =
        follow(categories, StoreFilterSubCategoriesActivity.class);
    ExpandableListView groups = (ExpandableListView) subCategories.findViewById(R.id.elv_category_list);
    // The chosen category must offer exactly three sub-category groups.
    assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
    View personalCare = (View) shown(groups, "Körperpflege").getParent();
    // ExpandableListView takes a flat position, so getPositionForView maps the group view to it
    // before performItemClick; idle() lets the resulting activity start.
    groups.performItemClick(personalCare, groups.getPositionForView(personalCare), 0);
    idle();

    StoreFilterActivity filter = follow(subCategories, StoreFilterActivity.class);
    RecyclerView list = (RecyclerView) filter.findViewById(R.id.rv_store_details);
    waitUntil("category content", () -> shown(list, "Zahnpasta Kräuter 75 ml") != null);
    // The toolbar shows the chosen sub-category's name.
    assertEquals("Körperpflege", ((TextView) filter.findViewById(R.id.toolbar_title)).getText().toString());
    // The content is limited to the category: the offer and the flyer appear, the detergent offer
    // does not.
    assertNotNull(shown(list, "Donau Drogerie Flugblatt"));
    assertNull(shown(list, "Waschmittel Color 40 Waschgänge"));

    click(filter.findViewById(R.id.subscription_container));
    // The expected key names the company and the category. The test waits until it shows up on the
    // server.
    waitUntil("category subscription on the server",
        () -> subscribed("devices-subscriptions-company-categories:3:7"));
  }

  @Test
  public void categoryOfAStoreWithAdsShowsAnAdAmongItsContent() throws Exception {
    // Frischmarkt Mariahilfer Straße shows ads; with nine more dairy offers the first ad goes to row 9
    for (int i = 1; i <= 9; i++) {
      // Adds nine offers, ids 931 to 939 (Käse 1 to Käse 9), in category 3 of company 1 at store
      // 1.
      update("offers", String.valueOf(930 + i), "{title: 'Käse " + i + "',"
          + " price: 2.0, currency: 'EUR', _categories: [3], rel: {company: 'companies/1',"
          + " main_image: 'images/1001', content_provider: 'stores/1'}}");
    }
    HomeActivity home = startApp();
    // Obst & Gemüse has two items there: the one ad of a short list follows them
    StoreFilterActivity fruit = open(StoreFilterActivity.class, StoreFilterActivity.getIntent(home, 1, 2L));
    // The intent names store 1 and category 2, which the test did not add to.
    RecyclerView fruitList = (RecyclerView) fruit.findViewById(R.id.rv_store_details);
    waitUntil("short category content", () -> shown(fruitList, "Äpfel aus der Steiermark 2 kg") != null);
    // Two items plus one ad gives three rows, so the ad sits at position 2, right after the items.
    assertEquals(3, fruitList.getAdapter().getItemCount());
    assertNotNull(find(fruitList.getLayoutManager().findViewByPosition(2), SmartAdWidget.class));

    StoreFilterActivity filter = open(StoreFilterActivity.class, StoreFilterActivity.getIntent(home, 1, 3L));
    RecyclerView list = (RecyclerView) filter.findViewById(R.id.rv_store_details);
    // The null check covers the time before the adapter is set. Requiring more than ten items
    // makes sure row 9 exists before scrolling to it.
    waitUntil("category content", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10);
    list.scrollToPosition(9);
    // Lets the list lay out the scrolled rows; otherwise findViewByPosition has no view for row 9.
    idle();
    assertNotNull(find(list.getLayoutManager().findViewByPosition(9), SmartAdWidget.class));
  }
}
