/*
 * Drives a catalogue screen opened from the home carousel. It pages with the next button through
 * the pages to the trailing similar-catalogues slot and on into another catalogue. It opens a
 * marker's item dialog, puts an item on the shopping list and checks the server's stored list. It
 * also checks that answers arriving after the dialog closed don't crash, that closing is tracked
 * without a last-page hit, and that a screen started with no catalogue id finishes. openCatalogue
 * and next both end with frames(), so the pager has settled before any assertion reads it.
 */
package com.welvenor.android.disu.catalogues;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.atinternet.tracker.Tracker;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.markers.MarkerItemsDialogFragment;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import static com.welvenor.android.disu.AppTestSupport.answer;
import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.holdRequests;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.tapCarouselCard;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A catalogue from the Nearby carousel, paged through to its similar catalogues; a
 * marker's items put an offer on the shopping list.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueActivityTest {

  /**
   * The carousel card title that openCatalogue taps; the server's data must have a card with
   * exactly this text.
   */
  private static final String CATALOGUE = "Frischmarkt Wochenangebote";

  /**
   * Starts the shared fake server once, before any test in the class opens the app.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void pagesThroughToTheSimilarCataloguesAndOpensTheNext() throws Exception {
    CatalogueActivity catalogue = openCatalogue();
    ViewPager pager = (ViewPager) catalogue.findViewById(R.id.vp_catalogue);
    TextView counter = (TextView) catalogue.findViewById(R.id.tv_header_top_page_number_indicator);
    assertEquals(4 + 1, pager.getAdapter().getCount()); // the pages and the similar-catalogues slot
    // The counter shows only the 4 real pages, so the similar-catalogues slot at index 4 is not
    // counted in the "/4".
    assertEquals("1/4", counter.getText().toString());
    next(catalogue);
    assertEquals("2/4", counter.getText().toString());

    // Steps one page at a time until index 4, the similar-catalogues slot; each step goes through
    // next() so the pager settles before the index is read again.
    while (pager.getCurrentItem() < 4) {
      next(catalogue);
    }
    assertTrue(pager.getAdapter().instantiateItem(pager, 4) instanceof CatalogueSimilarFragment);
    // Next from the last slot starts another CatalogueActivity rather than moving the pager.
    next(catalogue);
    Intent similar = shadowOf(catalogue).getNextStartedActivity();
    assertEquals(CatalogueActivity.class.getName(), similar.getComponent().getClassName());
    // The fallback 1 makes a missing extra fail the check, as does a catalogue id equal to 1.
    assertTrue(similar.getLongExtra("extra_catalogue_id", 1) != 1);
  }

  @Test public void markerItemGoesOnTheShoppingListAndOpensItsOffer() throws Exception {
    CatalogueActivity catalogue = openCatalogue();
    // Logs in before opening a marker, so the shopping-list action runs for user 1001 on the
    // server.
    login("anna.huber@example.at", "Sommer2024");
    next(catalogue);
    // Index 1 is the second page, the one next() just moved to; its fragment's root view is where
    // the markers are added as children.
    ViewGroup page = (ViewGroup) ((CataloguePageFragment) ((ViewPager) catalogue.findViewById(R.id.vp_catalogue))
        .getAdapter().instantiateItem((ViewGroup) catalogue.findViewById(R.id.vp_catalogue), 1)).getView();
    // Markers appear only after the page's marker data loads, hence the wait.
    waitUntil("marker", () -> marker(page) != null);
    click(marker(page));

    // The marker dialog is registered under the tag "tag"; a different tag would make this null
    // and the next line throw.
    MarkerItemsDialogFragment dialog = (MarkerItemsDialogFragment)
        catalogue.getSupportFragmentManager().findFragmentByTag("tag");
    RecyclerView items = (RecyclerView) dialog.getView().findViewById(R.id.recycler_view);
    // Waits for the add row, which also means the item list has been laid out.
    waitUntil("marker items", () -> row(items, "Auf die Einkaufsliste") != null);
    assertEquals("Röstkaffee Espresso 500 g", title(items.getChildAt(0)));
    click(row(items, "Auf die Einkaufsliste"));
    // Reads the fake server's state directly: user 1001's shoppingList must contain offer 5,
    // proving the tap reached the server.
    waitUntil("on the shopping list", () -> serverState().getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonObject("shoppingList").toString().contains("\"offer_id\":5"));
    // The same row's title switches to the remove action once the list changed, so the add row is
    // gone from here on.
    waitUntil("removable now", () -> row(items, "Von der Einkaufsliste nehmen") != null);

    click(row(items, "Zum Angebot"));
    // Offer 5 is the same offer just put on the list; the fallback 0 would fail a missing extra.
    assertEquals(5, follow(catalogue, OfferActivity.class).getIntent().getLongExtra("extra_offer_id", 0));
  }

  @Test public void markerItemsArrivingAfterTheDialogClosedAreDropped() throws Exception {
    CatalogueActivity catalogue = openCatalogue();
    next(catalogue);
    ViewGroup page = (ViewGroup) ((CataloguePageFragment) ((ViewPager) catalogue.findViewById(R.id.vp_catalogue))
        .getAdapter().instantiateItem((ViewGroup) catalogue.findViewById(R.id.vp_catalogue), 1)).getView();
    waitUntil("marker", () -> marker(page) != null);
    // Holding requests from here means the marker's item request, made by the click below, does
    // not get its answer yet.
    List<Runnable> held = holdRequests();
    click(marker(page));
    // Closes the dialog while that request is still held.
    click(((MarkerItemsDialogFragment) catalogue.getSupportFragmentManager().findFragmentByTag("tag"))
        .getView().findViewById(R.id.ib_close));
    Throwable[] crash = new Throwable[1];
    // An exception thrown on the main thread while the held answers run is caught here instead of
    // ending the test. The handler is cleared afterwards so later tests see the default behaviour.
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
    answer(held);
    Thread.currentThread().setUncaughtExceptionHandler(null);
    // Any recorded throwable means the late answer touched the closed dialog.
    assertNull(crash[0]);
  }

  @Test public void closingOnAPageIsNotTrackedAsTheLastPage() throws Exception {
    CatalogueActivity catalogue = openCatalogue();
    // Closing from the first page, which is not the last page.
    click(catalogue.findViewById(R.id.btn_close));
    assertTrue(catalogue.isFinishing());
    // Waits for the tracking hit from the close button, then checks that no catalogue_recommend
    // hit, the last-page chapter, was sent.
    waitUntil("close tracked", () -> Tracker.getSentHits().stream().anyMatch(hit ->
        "catalogue".equals(hit.get("chapter1")) && "close_top".equals(hit.get("chapter2"))));
    assertFalse(Tracker.getSentHits().stream().anyMatch(hit -> "catalogue_recommend".equals(hit.get("chapter1"))));
  }

  @Test public void withoutACatalogueIdTheScreenClosesWithoutCrashing() {
    // The intent carries no catalogue id extra; the screen must survive create, resume and destroy
    // and end up finishing.
    assertTrue(Robolectric.buildActivity(CatalogueActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), CatalogueActivity.class)).setup().destroy().get().isFinishing());
  }

  /**
   * Starts the app, taps the catalogue card and follows the started CatalogueActivity. It waits
   * for the pager's adapter, which is set once the pages have loaded, then lets the pager settle.
   */
  private static CatalogueActivity openCatalogue() throws Exception {
    HomeActivity home = startApp();
    tapCarouselCard(home, CATALOGUE);
    CatalogueActivity catalogue = follow(home, CatalogueActivity.class);
    ViewPager pager = (ViewPager) catalogue.findViewById(R.id.vp_catalogue);
    waitUntil("catalogue pages", () -> pager.getAdapter() != null);
    frames();
    return catalogue;
  }

  /**
   * Presses next and lets the page scroll finish, so the counter and current item are up to date
   * for the caller.
   */
  private static void next(CatalogueActivity catalogue) {
    click(catalogue.findViewById(R.id.btn_next));
    frames();
  }

  /** Lets the pager settle (it scrolls to the new page over a few frames). */
  private static void frames() {
    // Runs 500 ms of main-looper time, enough for the posted scroll frames to run.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** The shown marker on the page, or null. */
  private static View marker(ViewGroup page) {
    // Scans only the page's direct children. PhotoView is itself an ImageView, so it is excluded
    // to keep the page image from being taken for a marker. Hidden image views are skipped too.
    for (int i = 0; i < page.getChildCount(); i++) {
      View child = page.getChildAt(i);
      if (child instanceof ImageView && !(child instanceof PhotoView) && child.getVisibility() == View.VISIBLE) {
        return child;
      }
    }
    return null;
  }

  /**
   * Searches only the rows the RecyclerView has laid out; a row scrolled off screen is reported as
   * null.
   */
  private static View row(RecyclerView items, String title) {
    for (int i = 0; i < items.getChildCount(); i++) {
      if (title.equals(title(items.getChildAt(i)))) {
        return items.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * Every item row must have a tv_title TextView; otherwise this throws.
   */
  private static String title(View row) {
    return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
  }
}
