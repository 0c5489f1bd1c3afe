/*
 * One Robolectric test opens the Notifications tab against the shared server. It checks that
 * opening the tab resets the unseen-notifications preference from 3 to 0 and shows the expected
 * first title. It then taps the rows one by one and checks which activity each tap starts. The
 * screens list lines up index for index with adapter positions, and a null entry marks a row that
 * opens nothing. Because there are twelve entries, the loop scrolls and waits for each row, which
 * also covers the rows that only arrive by paging.
 */
package com.welvenor.android.disu.notifications;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.promotions.PromotionActivity;
import com.welvenor.android.disu.search.SearchActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.stores.filter.StoreFilterActivity;
import com.welvenor.android.disu.topics.TopicActivity;
import com.welvenor.android.disu.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * The Notifications tab lists the device's notifications from the server, resets the unseen
 * counter and opens the target of a tapped notification, of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

  /**
   * Starts the shared test server once for the class, before any test.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  /** Each open action opens its screen; the rows after the first page of ten come by paging. */
  @Test public void notificationsTabListsResetsTheCounterAndOpensEachKind() throws Exception {
    HomeActivity home = startApp();
    // The counter is seeded with 3 before the tab opens, so the later 0 proves that opening the
    // tab reset it.
    App.get().component().numberOfUnseenNotificationsPreference().set(3);
    home.openTab(HomeTab.NOTIFICATIONS);
    RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_notifications);
    // The test waits until position 1 is bound, which means the server's list has arrived.
    waitUntil("notifications", () -> list.findViewHolderForAdapterPosition(1) != null);
    assertEquals(0, (int) App.get().component().numberOfUnseenNotificationsPreference().get());
    assertEquals("Technikhaus Huber", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
        .findViewById(R.id.tv_title)).getText().toString());
    // Entry i is the activity expected when the row at adapter position i is tapped.
    List<Class<? extends Activity>> screens = Arrays.asList(CatalogueActivity.class, OfferActivity.class, TopicActivity.class,
        PromotionActivity.class, StoreActivity.class, ShoppingCenterActivity.class,
        StoreFilterActivity.class, SearchActivity.class, null, StoreActivity.class,
        CatalogueActivity.class, CatalogueActivity.class);
    for (int i = 0; i < screens.size(); i++) {
      if (screens.get(i) == null) {
        continue; // an expired offer: the row is greyed out
      }
      final int position = i;
      list.scrollToPosition(position);
      // Scrolling alone is not enough: rows past the loaded page have no view holder until the
      // next page arrives and binds.
      waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
      click(list.findViewHolderForAdapterPosition(position).itemView);
      // started checks that home's next started activity is of the expected class and returns its
      // intent.
      Intent screen = started(home, screens.get(i));
      if (position == 1) {
        // The offer row's intent must carry offer id 15 under extra_offer_id; 0 is the default
        // when the extra is missing.
        assertEquals(15L, screen.getLongExtra("extra_offer_id", 0));
      }
    }
  }
}
