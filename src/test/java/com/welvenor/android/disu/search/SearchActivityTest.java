/*
 * Drives SearchActivity from Home's toolbar against the test server, using helpers that type into
 * the search field and wait for suggestions or results. openSearch starts the app and follows the
 * started search screen. The two searchFor overloads type a term, wait until the suggestions
 * adapter is set, press the search key and wait until the results container is displayed. Tests
 * then inspect the view pager's tabs, the subscription section, tracker hits and the server's JSON
 * state, which serverState re-reads on each call. Subscriptions are checked on the server by
 * looking for a serialized fragment of the term.
 */
package com.welvenor.android.disu.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.atinternet.tracker.Tracker;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;
import com.welvenor.android.disu.core.model.SubscribedSearchTermInfo;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Search from Home's toolbar: a company suggestion leads to its closest store; a searched term
 * pages its offers tab and is subscribed and unsubscribed; at most 10 terms can be subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  /**
   * Matched against the whole server state as text, so it finds the term's subscription only if
   * the server writes exactly this key, colon and quoting.
   */
  private static final String SUBSCRIBED_AUS = "\"search_term\":\"aus\"";

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void companySuggestionOpensItsClosestStore() throws Exception {
    SearchActivity search = openSearch();
    // suggestion skips rows described as offers and catalogues, so the row returned is the company
    // entry with this label.
    View company = suggestion(search, "Frisch", "Frischmarkt");
    assertEquals("Händler", ((TextView) company.findViewById(R.id.tv_description)).getText().toString());
    click(company);
    // store 1 (Mariahilfer Straße) is the Frischmarkt store nearest to the app's location
    assertEquals(1, started(search, StoreActivity.class).getLongExtra("extra_store_id", 0));
  }

  @Test public void searchPagesTheOffersTabAndSubscribesTheTerm() throws Exception {
    SearchActivity search = searchFor("aus");
    // A term searched from the keyboard shows the subscription section.
    assertEquals(View.VISIBLE, search.subscriptionSection.getVisibility());
    search.viewPager.setCurrentItem(SearchTab.OFFERS.value);
    idle();
    RecyclerView offers = (RecyclerView) search.viewPager.getChildAt(SearchTab.OFFERS.value)
        .findViewById(R.id.recycler_view);
    assertEquals(10 + 1, offers.getAdapter().getItemCount()); // first page and the loading row
    // Scrolling to the loading row asks for the next page; the wait ends as soon as the count
    // differs from 11, in either direction.
    offers.scrollToPosition(offers.getAdapter().getItemCount() - 1);
    waitUntil("second page", () -> offers.getAdapter().getItemCount() != 11);
    // 16 offers match "aus": the second page's 6 are added once, and no loading row is left
    assertEquals(16, offers.getAdapter().getItemCount());

    click(search.subscriptionSection.findViewById(R.id.subscription_container));
    waitUntil("subscribed on the server", () -> serverState().toString().contains(SUBSCRIBED_AUS));
    // Runs pending main-looper work so the section reflects the subscribed state before it is
    // clicked again.
    idle();
    click(search.subscriptionSection.findViewById(R.id.subscription_container));
    // On the subscribed term the click leads to the unsubscribe info dialog under the tag "tag";
    // confirming it must remove the fragment from the server state.
    UnsubscribeInfoDialog dialog =
        (UnsubscribeInfoDialog) search.getSupportFragmentManager().findFragmentByTag("tag");
    assertNotNull("unsubscribe info", dialog);
    click(dialog.getView().findViewById(R.id.btn_confirm));
    waitUntil("unsubscribed on the server", () -> !serverState().toString().contains(SUBSCRIBED_AUS));
  }

  @Test public void eleventhSearchTermIsRefused() throws Exception {
    SearchActivity search = openSearch();
    SubscriptionsController subscriptions = App.get().component().subscriptionsController();
    // Ten subscriptions are activated directly through the controller, so the click on the next
    // term must leave the container disabled and the term unsubscribed.
    for (int i = 0; i < 10; i++) {
      subscriptions.activateSubscription(new SubscribedSearchTermInfo("Begriff " + i));
    }
    searchFor(search, "aus");
    click(search.subscriptionSection.findViewById(R.id.subscription_container));
    assertFalse(search.subscriptionSection.findViewById(R.id.subscription_container).isEnabled());
    assertFalse(subscriptions.isSubscriptionActivated(new SubscribedSearchTermInfo("aus")));
  }

  /** Items made in a tab off screen are reported shown when the user swipes to that tab. */
  @Test public void swipingToTheOffersTabReportsItsItemsShown() throws Exception {
    SearchActivity search = searchFor("aus");
    // Counts hits before the swipe, so only impressions reported after switching to the offers tab
    // can make the later count larger.
    long before = impressions();
    search.viewPager.setCurrentItem(SearchTab.OFFERS.value);
    idle();
    waitUntil("impressions", () -> impressions() > before);
  }

  /** After the screen is recreated (e.g. rotated), its restored tabs still receive the results. */
  @Test public void recreatedScreenShowsResultsInItsTabs() throws Exception {
    HomeActivity home = startApp();
    click(home.findViewById(R.id.menu_search));
    // The started intent is built into a new activity, set up and then recreated, so the search
    // runs on the restored instance rather than the first one.
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(home, SearchActivity.class))
        .setup().recreate().get();
    searchFor(search, "aus");
    RecyclerView all = (RecyclerView) search.viewPager.getChildAt(SearchTab.ALL.value).findViewById(R.id.recycler_view);
    // Ten results on the first page plus one loading row, as in the offers tab.
    assertEquals(10 + 1, all.getAdapter().getItemCount());
  }

  private static long impressions() {
    // Counts the tracker's sent hits whose type field is impression; callers compare the count to
    // a value taken before the action.
    return Tracker.getSentHits().stream().filter(hit -> "impression".equals(hit.get("type"))).count();
  }

  private static SearchActivity openSearch() throws Exception {
    HomeActivity home = startApp();
    click(home.findViewById(R.id.menu_search));
    return follow(home, SearchActivity.class);
  }

  private static SearchActivity searchFor(String term) throws Exception {
    return searchFor(openSearch(), term);
  }

  /** Types the term, waits for its suggestions and presses the keyboard's search key. */
  private static SearchActivity searchFor(SearchActivity search, String term) throws Exception {
    search.searchWidget.getSearchInputView().setText(term);
    waitUntil("suggestions", () -> search.rvSuggestions.getAdapter() != null);
    search.searchWidget.getSearchInputView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Results are ready when the view animator displays the search content container, the state
    // from which the tests read the tabs.
    waitUntil("results", () -> search.viewAnimator.getDisplayedChildId() == R.id.search_content_container);
    return search;
  }

  /** Types the text and returns the suggestion row with the given label and a description. */
  private static View suggestion(Activity search, String text, String label) throws Exception {
    ((TextView) search.findViewById(R.id.et_search)).setText(text);
    RecyclerView suggestions = (RecyclerView) search.findViewById(R.id.rv_suggestions);
    // The one-element array lets the lambda hand the matched row out, since a lambda can only
    // capture effectively final locals.
    View[] row = new View[1];
    waitUntil("suggestion " + label, () -> {
      for (int i = 0; i < suggestions.getChildCount(); i++) {
        View child = suggestions.getChildAt(i);
        // Matches by label and rejects rows described as offers and catalogues, so a term row with
        // the same label is not chosen; each poll re-scans the visible children.
        if (label.contentEquals(((TextView) child.findViewById(R.id.tv_label)).getText())
            && !"Angebote und Kataloge".contentEquals(((TextView) child.findViewById(R.id.tv_description)).getText())) {
          row[0] = child;
          return true;
        }
      }
      return false;
    });
    return row[0];
  }
}
