/*
 * Opens search from the home screen, types part of a topic's name and waits for a single
 * suggestion described as a topic. It then follows that suggestion to TopicActivity, checks the
 * list's header title and item count, and clicks the first product to check which offer opens.
 */
package com.welvenor.android.disu.topics;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.ProductItemWidget;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** A topic picked among the search suggestions shows its header and content; an offer opens. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

  @BeforeClass public static void server() throws Exception {
    // Qualified because this method is itself named server, so an unqualified server() here would
    // call this method again.
    AppTestSupport.server();
  }

  @Test public void topicSuggestionShowsTheTopicAndOpensAnOffer() throws Exception {
    HomeActivity home = startApp();
    click(home.findViewById(R.id.menu_search));
    SearchActivity search = follow(home, SearchActivity.class);
    ((TextView) search.findViewById(R.id.et_search)).setText("Grillsai");
    RecyclerView suggestions = (RecyclerView) search.findViewById(R.id.rv_suggestions);
    // The suggestions show up later than the typed text, so the wait needs both an adapter and
    // exactly one row; "Grillsai" must match only the one topic.
    waitUntil("suggestions", () -> suggestions.getAdapter() != null && suggestions.getChildCount() == 1);
    // The single row must be described as "Thema", which marks it as a topic suggestion.
    assertEquals("Thema", ((TextView) suggestions.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
    click(suggestions.getChildAt(0));

    TopicActivity topic = follow(search, TopicActivity.class);
    RecyclerView list = (RecyclerView) topic.findViewById(R.id.recycler_view);
    // More than one child means the header and at least one item are laid out before the title in
    // row 0 is read.
    waitUntil("topic", () -> list.getAdapter() != null && list.getChildCount() > 1);
    assertEquals("Grillsaison", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    assertEquals(1 + 5, list.getAdapter().getItemCount()); // the header and the topic's five items, one page
    click(find(list, ProductItemWidget.class)); // its first item: offer 4
    // 0 is the default for a missing extra, so an offer started without its id fails the check.
    assertEquals(4, started(topic, OfferActivity.class).getLongExtra("extra_offer_id", 0));
  }
}
