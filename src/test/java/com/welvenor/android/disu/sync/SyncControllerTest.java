package com.welvenor.android.disu.sync;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.about.AboutActivity;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo.SubscriptionType;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.login.LoginCallback;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B1: device registration, sync, the push-local-data prompt and the user-info refresh against the
 * stand-in server, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncControllerTest {

    private static String root;
    private App app;
    private AppComponent component;

    @BeforeClass
    public static void startServer() throws IOException {
        root = StubServer.start(0);
        System.setProperty("wgw.server", root);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop(root);
    }

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        component = app.component();
    }

    @Test
    public void startRegistersDeviceAndLoginSyncsUnitsAndCountries() {
        await(() -> device() != null && device().has("registration"));
        assertFalse(device().has("userId"));

        login();

        // the sync after login registers the device for the user and stores units and countries
        await(() -> component.unitsPreference().get().contains("Packung"));
        await(() -> component.countriesController().hasCountries());
        assertEquals("Österreich", component.countriesController().getCountryNameForId(1));
        await(() -> device().has("userId"));
        assertEquals(1001, device().get("userId").getAsLong());

        // user-info refresh: a screen opened over an emptied profile cache fetches the profile again
        component.userController().setUserInfo(new UserInfo());
        Robolectric.buildActivity(AboutActivity.class).setup();
        await(() -> "anna.huber@example.at".equals(component.userController().getUserInfo().getEmail()));
    }

    @Test
    public void confirmedLocalDataPromptMovesAnonymousSubscriptionsToAccount() {
        Company company = new Company();
        company.setId(3);
        company.setName("Donau Drogerie");
        component.subscriptionsController()
                .activateSubscription(new SubscribedCompanyInfo(company, SubscriptionType.COMPANY_NOTIFICATIONS));
        await(() -> device() != null && subscribed(device(), "devices-subscriptions-company:3"));

        login();
        await(() -> component.syncController().shouldPromptForLocalDataSync());

        // the next screen asks, and the user confirms
        Robolectric.buildActivity(AboutActivity.class).setup();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> subscribed(user(), "devices-subscriptions-company:3"));
        assertFalse(component.syncController().shouldPromptForLocalDataSync());
    }

    private void login() {
        final boolean[] done = new boolean[1];
        component.userController().login("anna.huber@example.at", "Sommer2024", new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                done[0] = true;
            }

            @Override
            public void onLoginFail(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        await(() -> done[0]);
        assertTrue(component.userController().isLoggedIn());
    }

    private JsonObject device() {
        String id = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("device_id", null);
        JsonObject devices = StubServer.state(root).getAsJsonObject("devices");
        return id == null ? null : devices.getAsJsonObject(id);
    }

    private static JsonObject user() {
        return StubServer.state(root).getAsJsonObject("users").getAsJsonObject("1001");
    }

    private static boolean subscribed(JsonObject deviceOrUser, String key) {
        return deviceOrUser.getAsJsonObject("scope").getAsJsonObject("subscriptions").has(key);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
