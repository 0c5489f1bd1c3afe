/*
 * Opens an offer from the home carousel, taps an item in its gallery strip and follows the started
 * GalleryActivity. It checks the pager starts on the tapped item, swipes to an image, and taps
 * play on the video. With no YouTube app present, play must start a browser view of the video's
 * web URL.
 */
package com.welvenor.android.disu.gallery;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.offers.OfferHeaderWidget;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.tapCarouselCard;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery strip of an offer from the Nearby carousel opens the gallery at the tapped item;
 * swiping shows the images, and a video plays in the browser when the YouTube app is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

  /**
   * Starts the shared fake server once before the tests open the app.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void stripOpensTheGalleryWhoseVideoPlaysInTheBrowser() throws Exception {
    HomeActivity home = startApp();
    tapCarouselCard(home, "4K-Fernseher 55 Zoll");
    OfferActivity offer = follow(home, OfferActivity.class);
    RecyclerView list = (RecyclerView) offer.findViewById(R.id.rv_offer_details);
    // The header widget appears once the offer details are bound, so the gallery strip is in the
    // list by then.
    waitUntil("offer details", () -> find(list, OfferHeaderWidget.class) != null);
    RecyclerView strip = (RecyclerView) find(list, GalleryListWidget.class).findViewById(R.id.recycler_view);
    // image, second image, video; the strip leaves out the first, the offer's lead image
    assertEquals(2, strip.getAdapter().getItemCount());
    // Strip position 1 is the video; the strip skips the lead image, so strip position 1 is
    // gallery index 1 + 1 = 2.
    click(strip.getLayoutManager().findViewByPosition(1));

    GalleryActivity gallery = follow(offer, GalleryActivity.class);
    ViewPager pager = (ViewPager) gallery.findViewById(R.id.gallery_pager);
    assertEquals(3, pager.getAdapter().getCount());
    // Index 2 confirms the gallery opened at the tapped video, not at the start.
    assertEquals(2, pager.getCurrentItem());
    pager.setCurrentItem(1);
    settle();
    assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof GalleryImageFragment);
    pager.setCurrentItem(2);
    settle();

    GalleryVideoFragment video = (GalleryVideoFragment) pager.getAdapter().instantiateItem(pager, 2);
    // Tapping play with no YouTube app installed falls back to a browser view.
    click(video.getView().findViewById(R.id.play));
    Intent browser = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    // Only the path end is checked, so the server host in the URL may be anything.
    assertTrue(browser.getDataString().endsWith("/web/videos/tv55"));
  }

  /**
   * Runs 500 ms of main-looper time so the pager's scroll and fragment creation finish.
   */
  private static void settle() {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }
}
