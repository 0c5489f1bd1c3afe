/*
 * Logs in, opens offer 1 and waits for five separate records of that view: a screen hit in the
 * Tracker stub, a page hit among the SpringMobile hits, and a paid view log, a pixel request and
 * an awarded action in the server state. It then opens offer 2 and checks how its German name is
 * written into the tracked name.
 */
package com.welvenor.android.disu.tracking;

import com.atinternet.tracker.Tracker;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.offers.OfferActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.spring.mobile.SpringMobile;

import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;

/**
 * Opening an offer is reported by every tracker that AggregateTracker fans out to; tracked names
 * keep their umlauts as letters.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregateTrackerTest {

    @BeforeClass
    public static void server() throws Exception {
        // Qualified, since an unqualified server() would call this method itself.
        AppTestSupport.server();
    }

    @Test
    public void openingAnOfferReachesEveryTracker() throws Exception {
        startApp();
        login("anna.huber@example.at", "Sommer2024");

        open(OfferActivity.class, OfferActivity.getIntent(App.get(), 1));

        final String offerPage = App.get().getString(R.string.OEWA_page_offer) + "/1";
        // Only a screen hit whose chapter1 is offer counts, and its name must end in "--1", the
        // offer id after the double dash.
        waitUntil("XITI page view", () -> Tracker.getSentHits().stream().anyMatch(hit ->
                "screen".equals(hit.get("type")) && "offer".equals(hit.get("chapter1"))
                        && hit.get("name").endsWith("--1")));
        waitUntil("OEWA page view", () -> SpringMobile.getSentHits().stream().anyMatch(hit ->
                offerPage.equals(hit.get("cp"))));
        // The pattern asks for one JSON object in the logs in which content_type offers is
        // followed directly by content_id 1.
        waitUntil("paid view log", () -> serverState().get("logs").toString()
                .matches(".*\\{[^}]*\"content_type\":\"offers\",\"content_id\":1,.*"));
        waitUntil("third-party pixel", () -> serverState().get("pixels").toString().contains("/pixel/offers/1"));
        waitUntil("loyalty visit", () -> serverState().getAsJsonObject("users").getAsJsonObject("1001")
                .get("awardedActions").toString().matches(".*:1:9:1\".*"));

        open(OfferActivity.class, OfferActivity.getIntent(App.get(), 2)); // "Bergkäse 250 g"
        // "Bergkäse 250 g" becomes "bergkaese250g": it is lowercased, ä is written as ae and the
        // spaces are dropped, and then "--2" adds the offer id.
        waitUntil("XITI name with umlaut", () -> Tracker.getSentHits().stream().anyMatch(hit ->
                "bergkaese250g--2".equals(hit.get("name"))));
    }
}
