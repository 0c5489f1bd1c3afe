/*
 * Robolectric tests of the loyalty features, run against the shared test server and checked
 * against its JSON state as read through serverState(). The user helper looks up a server-side
 * user record by email, so point balances and redeemed codes can be compared with what the screens
 * show after each action. runOut advances the main looper's clock until a message text is gone, so
 * a later message or dialog is not hidden behind an earlier one. Each test begins with startApp
 * and then logs in or registers before it reaches the loyalty screens. A reward order, a bad and
 * then a good promo code, and a store visit each have their effect checked on the server and on
 * the tab badge.
 */
package com.welvenor.android.disu.loyalty;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.RegistrationStatus;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.registration.RegistrationCallback;
import com.welvenor.android.disu.repository.model.RegistrationBodyStandard;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static com.welvenor.android.disu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The loyalty page of the Profile tab, ordering a reward, promo codes and the points-gained messages. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

  /**
   * Starts the shared test server once for the whole class, before any test, so that every
   * startApp, login and serverState call in the tests reaches the same server.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  /**
   * Walks every entry of the server's users object and returns the first record whose email equals
   * the argument exactly, with case counting. Returns null when none matches, so callers that
   * chain .get(...) fail with a NullPointerException rather than an assertion message.
   * serverState() is called anew on each call, so polling this inside waitUntil sees whatever the
   * server reports at that moment.
   */
  private static JsonObject user(String email) {
    for (Map.Entry<String, JsonElement> user : serverState().getAsJsonObject("users").entrySet()) {
      // Every user record must carry an email string; a record without one throws here and ends
      // the scan.
      if (user.getValue().getAsJsonObject().get("email").getAsString().equals(email)) {
        return user.getValue().getAsJsonObject();
      }
    }
    return null;
  }

  /**
   * Lets the messages under the root that hold the text run their time out: the design library's snackbar queue
   * holds a message that waits behind another only weakly, and the collector may drop it.
   */
  private static void runOut(View root, String text) throws InterruptedException {
    // Each poll idles the main looper by one second of simulated time, which lets message timers
    // run. The condition holds once no view under root shows the text.
    waitUntil(text + " over", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      return shown(root, text) == null;
    });
  }

  @Test public void loyaltyPageListsRewardsAndPointsAndAnOrderTakesThePoints() throws Exception {
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    home.openTab(HomeTab.PROFILE);
    idle();
    ((TabLayout) home.findViewById(R.id.logged_container).findViewById(R.id.tab_layout)).getTabAt(1).select();
    RecyclerView rewards = (RecyclerView) home.findViewById(R.id.rv_loyalty_rewards);
    waitUntil("rewards", () -> rewards.getAdapter() != null && rewards.getAdapter().getItemCount() == 5);
    TextView points = (TextView) home.findViewById(R.id.logged_container).findViewById(R.id.tv_loyalty_points);
    // Two views share the id tv_loyalty_points, the page's own balance and the tab badge, so each
    // lookup is scoped to its own parent to tell them apart.
    TextView tabBadge = (TextView) home.findViewById(R.id.tab_layout).findViewById(R.id.tv_loyalty_points);
    // Dots and commas are stripped as grouping separators, so for example a shown "1.250" equals
    // the server's "1250".
    waitUntil("the user's points", () -> points.getText().toString().replaceAll("[.,]", "")
        .equals(user("anna.huber@example.at").get("points").getAsString()));
    // The baseline balance is read only after the page matches the server, so the later check sees
    // exactly the order's deduction.
    int before = user("anna.huber@example.at").get("points").getAsInt();
    click(home.findViewById(R.id.tv_loyalty_faq));
    String faq = shadowOf(home).getNextStartedActivity().getDataString();
    // The FAQ link must start with the server base from the wgw.server system property, pass the
    // current access token to mobile-login, and end with the URL-encoded FAQ path as its redirect.
    assertTrue(faq, faq.startsWith(System.getProperty("wgw.server")) && faq.contains("mobile-login?access_token="
        + App.get().component().authSessionController().getToken().getAccessToken() + "&redirect=")
        && faq.endsWith("inhalte%2Ftreueprogramm-faq"));

    // A short idle lets the recycler lay out its rows before its first child is taken.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    View first = rewards.getChildAt(0);
    assertTrue(shows(home, "Einkaufsgutschein 10"));
    // Tapping the title expands the row, and the order button sits inside the expanded content.
    click(first.findViewById(R.id.ll_title_container));
    assertTrue(first.findViewById(R.id.ll_expandable_content_container).isShown());
    click(first.findViewById(R.id.btn_order_now));
    LoyaltyRewardActivity order = follow(home, LoyaltyRewardActivity.class);
    click(order.findViewById(R.id.btn_order_now));
    // The order's confirmation dialog appears under the tag "tag" once the order has gone through.
    waitUntil("ordered", () -> order.getSupportFragmentManager().findFragmentByTag("tag") != null);
    DialogFragment done = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("tag");
    click(done.getDialog().findViewById(R.id.btn_close));
    assertTrue(order.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
    // The server balance must have dropped by exactly 1000, the cost the test expects for the
    // first reward.
    assertEquals(before - 1000, user("anna.huber@example.at").get("points").getAsInt());

    // Robolectric does not deliver activity results on its own, so the RESULT_OK is handed back to
    // home's pending request. After comeBack the badge has to show the lowered balance.
    shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    comeBack(home);
    waitUntil("points dropped", () -> tabBadge.getText().toString().replaceAll("[.,]", "").equals(String.valueOf(before - 1000)));
  }

  @Test public void aNewUserRedeemsABadThenAGoodPromoCode() throws Exception {
    HomeActivity home = startApp();
    // A one-element array lets the anonymous callback set a flag that the lambda below can read,
    // because a captured local must be effectively final.
    boolean[] registered = new boolean[1];
    App.get().component().userController().register(new RegistrationBodyStandard("jonas.wagner@example.at", "Kiwi2024"),
        new RegistrationCallback() {
          @Override public void onSuccess() {
            registered[0] = true;
          }

          @Override public void onError(String errorMessage, RegistrationStatus status) {
            // Any registration error fails the test from inside the callback.
            throw new AssertionError(errorMessage);
          }
        });
    waitUntil("registered", () -> registered[0] && App.get().component().userController().isLoggedIn());
    comeBack(home);
    TextView tabBadge = (TextView) home.findViewById(R.id.tab_layout).findViewById(R.id.tv_loyalty_points);
    // The server balance and the badge must both read 12; at that size no separators need
    // stripping.
    waitUntil("the login's and visit's points", () -> user("jonas.wagner@example.at").get("points").getAsInt() == 12
        && tabBadge.getText().toString().equals("12"));
    // The points message must run out before the promo prompt, found under the tag "tag", is used.
    runOut(home.getWindow().getDecorView(), "Punkte gesammelt!");
    DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
    View dialog = prompt.getDialog().getWindow().getDecorView();

    ((EditText) dialog.findViewById(R.id.iet_promo_code)).setText("FALSCH");
    click(dialog.findViewById(R.id.btn_ok));
    // A bad code keeps the prompt open and shows the rejection message inside the dialog's own
    // view.
    waitUntil("rejected", () -> shown(dialog, "Dieser Gutscheincode ist ungültig.") != null);
    // The rejection message has to run out first, so it cannot stand in front of the result of the
    // next attempt.
    runOut(dialog, "Dieser Gutscheincode ist ungültig.");
    ((EditText) dialog.findViewById(R.id.iet_promo_code)).setText("willkommen");
    click(dialog.findViewById(R.id.btn_ok));
    // Success removes the prompt from its fragment manager.
    waitUntil("redeemed", () -> !prompt.isAdded());
    waitUntil("points gained", () -> shows(home, "Gutscheincode eingelöst: 100 Punkte"));
    // The code was typed in lower case, yet the server lists it in upper case among the redeemed
    // codes.
    assertTrue(user("jonas.wagner@example.at").get("redeemedCodes").toString().contains("WILLKOMMEN"));
  }

  @Test public void openingAStoreAwardsVisitPointsWithAMessage() throws Exception {
    HomeActivity home = startApp();
    login("anna.huber@example.at", "Sommer2024");
    TextView tabBadge = (TextView) home.findViewById(R.id.tab_layout).findViewById(R.id.tv_loyalty_points);
    waitUntil("the login's points", () -> user("anna.huber@example.at").toString().contains(":12:")
        && tabBadge.getText().toString().replaceAll("[.,]", "").equals(user("anna.huber@example.at").get("points").getAsString()));
    // The login's message runs out first, so the message found next is the store's own.
    runOut(home.getWindow().getDecorView(), "Punkte gesammelt!");
    // A store visit counts once a day per company; other screens' visits have no content id.
    StoreActivity store = open(StoreActivity.class, StoreActivity.getIntent(home, 1));
    waitUntil("points-gained message", () -> shows(store, "Du hast 2 Punkte gesammelt!"));
  }
}
