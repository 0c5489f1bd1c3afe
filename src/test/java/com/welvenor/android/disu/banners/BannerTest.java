/*
 * Opens a store from the home screen's carousel and checks that its detail list holds a banner row
 * after the store's items, then waits until that banner has actually laid out with height. It
 * starts the app against the shared test server and follows the started StoreActivity.
 */
package com.welvenor.android.disu.banners;

import android.support.v7.widget.RecyclerView;

import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.tapCarouselCard;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** A store that shows ads, opened from Nearby's carousel, has a loaded banner row after its items. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

  /**
   * Starts the shared fake server once for the class; every test reads its data from it.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void storeListEndsWithABannerRow() throws Exception {
    HomeActivity home = startApp();
    tapCarouselCard(home, "Frischmarkt Mariahilfer Straße");

    StoreActivity store = follow(home, StoreActivity.class);
    RecyclerView list = (RecyclerView) store.findViewById(R.id.rv_store_details);
    // The adapter is set only after the store's data arrives, so counting items before this would
    // fail on a null adapter.
    waitUntil("store list", () -> list.getAdapter() != null);
    // the header, the store's 6 items and, as they are fewer than 9, one banner after them
    assertEquals(1 + 6 + 1, list.getAdapter().getItemCount());
    // Position 7 is the banner: header at 0, items at 1 through 6. Scrolling and idling lays it
    // out, because findViewHolderForAdapterPosition returns null for rows not yet bound.
    list.scrollToPosition(7);
    idle();
    SmartAdWidget banner = find(list.findViewHolderForAdapterPosition(7).itemView, SmartAdWidget.class);
    // A zero height means the ad view is still empty, so a positive height is taken as the banner
    // having loaded.
    waitUntil("banner loaded", () -> banner.getHeight() > 0);
  }
}
