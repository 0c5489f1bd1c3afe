/*
 * Drives the app from Home through an offer's screen to its priority offers list and back to an
 * offer, checking each hop with the AppTestSupport helpers against the test server. The server is
 * started once for the class. The single test opens a carousel card and waits for the priority
 * button. It then checks that the list's size matches the offers parcelled in the intent and that
 * the first card opens the first offer's details.
 */
package com.welvenor.android.disu.offers.priority;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.tapCarouselCard;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The priority offers of an offer from the Nearby carousel; a card opens its offer. */
@RunWith(RobolectricTestRunner.class)
public class PriorityOffersListActivityTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void priorityOffersOfAnOfferOpenTheirDetails() throws Exception {
    HomeActivity home = startApp();
    tapCarouselCard(home, "4K-Fernseher 55 Zoll");
    OfferActivity offer = follow(home, OfferActivity.class);
    View button = offer.findViewById(R.id.btn_priority_offers);
    // Polls until the button is visible before clicking, so the click never acts on a view that is
    // not yet shown.
    waitUntil("priority offers button", () -> button.getVisibility() == View.VISIBLE);
    click(button);

    PriorityOffersListActivity priority = follow(offer, PriorityOffersListActivity.class);
    // The intent's parcelled offers are the expected data: the adapter's count must equal their
    // size, and the first card must open the first offer's id.
    List<Offer> offers = priority.getIntent().getParcelableArrayListExtra("extra_offer_ids");
    RecyclerView list = (RecyclerView) priority.findViewById(R.id.recycler_view);
    assertEquals(offers.size(), list.getAdapter().getItemCount());
    // A card may exist before its data is bound, so the wait also requires its content container
    // to be visible before the title is read.
    waitUntil("first card", () -> {
      PriorityOfferDetailsWidget card = find(list, PriorityOfferDetailsWidget.class);
      return card != null && card.findViewById(R.id.content_container).getVisibility() == View.VISIBLE;
    });
    PriorityOfferDetailsWidget card = find(list, PriorityOfferDetailsWidget.class);
    assertTrue(((TextView) card.findViewById(R.id.title)).getText().length() > 0);

    click(card.findViewById(R.id.open_details));
    // The id extra defaults to 0 when absent, so a missing extra fails the comparison unless the
    // first offer's id is 0.
    assertEquals(offers.get(0).getId(),
        follow(priority, OfferActivity.class).getIntent().getLongExtra("extra_offer_id", 0));
  }
}
