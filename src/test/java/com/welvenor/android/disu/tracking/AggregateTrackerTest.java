package com.welvenor.android.disu.tracking;

import android.os.Looper;

import com.atinternet.tracker.Tracker;
import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.login.LoginCallback;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.services.WgwApiConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import de.spring.mobile.SpringMobile;
import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * B2: opening an offer is reported by every tracker that AggregateTracker fans out to.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregateTrackerTest {

    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(WgwApiConstants.SERVER_PROPERTY, server);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop(server);
    }

    @Test
    public void openingAnOfferReachesEveryTracker() {
        final AtomicBoolean loggedIn = new AtomicBoolean();
        App.get().component().userController().login("anna.huber@example.at", "Sommer2024", new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                loggedIn.set(true);
            }

            @Override
            public void onLoginFail(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        waitFor("login", loggedIn::get);

        Robolectric.buildActivity(OfferActivity.class, OfferActivity.getIntent(App.get(), 1)).setup();

        final String offerPage = App.get().getString(R.string.OEWA_page_offer) + "/1";
        waitFor("XITI page view", () -> Tracker.getSentHits().stream().anyMatch(hit ->
                "screen".equals(hit.get("type")) && "offer".equals(hit.get("chapter1"))
                        && hit.get("name").endsWith("--1")));
        waitFor("OEWA page view", () -> SpringMobile.getSentHits().stream().anyMatch(hit ->
                offerPage.equals(hit.get("cp"))));
        waitFor("paid view log", () -> serverState().get("logs").toString()
                .matches(".*\\{[^}]*\"content_type\":\"offers\",\"content_id\":1,.*"));
        waitFor("third-party pixel", () -> serverState().get("pixels").toString().contains("/pixel/offers/1"));
        waitFor("loyalty visit", () -> serverState().getAsJsonObject("users").getAsJsonObject("1001")
                .get("awardedActions").toString().matches(".*:1:9:1\".*"));
    }

    private static JsonObject serverState() {
        return StubServer.state(server);
    }

    private static void waitFor(String what, BooleanSupplier done) {
        final long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
