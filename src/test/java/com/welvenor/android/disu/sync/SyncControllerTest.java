/*
 * Tests the sync controller from the app's start through login and logout, checking the server's
 * device record (device()), its users map (serverState()) and the app component's preferences and
 * controllers. Each test gets the component and then starts the app. Each test waits with
 * waitUntil for the expected state rather than asserting right after an action. The logged-in
 * account shows up on the server as user 1001, the key under which its subscriptions are looked
 * up.
 */
package com.welvenor.android.disu.sync;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.about.AboutActivity;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.SubscribedCompanyCategoryInfo;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscribedSearchTermInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo.SubscriptionType;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.di.AppComponent;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.welvenor.android.disu.AppTestSupport.device;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Device registration and sync after start, login and logout, the push-local-data prompt and the user-info
 * refresh, the account's subscriptions stored after a sync, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncControllerTest {

    /**
     * Shared by all three tests, which log in with the same password.
     */
    private static final String EMAIL = "anna.huber@example.at";

    /**
     * Starts the server once for the class, so the account's server-side subscriptions carry over
     * between tests.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void loginAndLogoutSyncTheDeviceUnitsAndCountries() throws Exception {
        AppComponent component = App.get().component();
        startApp();
        // Waits for the anonymous sync to finish first, so that a userId appearing later on the
        // device comes from the login.
        waitUntil("anonymous sync", () -> synced(component) && !device().has("userId"));

        login(EMAIL, "Sommer2024");

        // the sync after login registers the device for the user and stores units and countries
        waitUntil("device of the user", () -> device().has("userId"));
        // The device now points at user 1001, the same key the users map uses below.
        assertEquals(1001, device().get("userId").getAsLong());
        waitUntil("units", () -> component.unitsPreference().get().contains("Packung"));
        waitUntil("countries", () -> component.countriesController().hasCountries());
        assertEquals("Österreich", component.countriesController().getCountryNameForId(1));

        // user-info refresh: a screen opened over an emptied profile cache fetches the profile again
        component.userController().setUserInfo(new UserInfo());
        open(AboutActivity.class, null);
        waitUntil("profile", () -> EMAIL.equals(component.userController().getUserInfo().getEmail()));

        // after logout the user's units are dropped and the device is registered anonymously again
        component.userController().logout();
        waitUntil("anonymous device", () -> !device().has("userId"));
        // isSet being false shows the units were cleared, not just changed.
        assertFalse(component.unitsPreference().isSet());
    }

    @Test
    public void confirmedLocalDataPromptMovesAnonymousSubscriptionsToAccount() throws Exception {
        AppComponent component = App.get().component();
        startApp();
        waitUntil("anonymous sync", () -> synced(component));
        Company company = new Company();
        company.setId(3);
        company.setName("Donau Drogerie");
        // Made while anonymous, so the subscription lands in the device's scope on the server,
        // which is what subscribed(device()) checks.
        component.subscriptionsController()
                .activateSubscription(new SubscribedCompanyInfo(company, SubscriptionType.COMPANY_NOTIFICATIONS));
        waitUntil("anonymous subscription", () -> subscribed(device()));

        login(EMAIL, "Sommer2024");
        // Login with local subscriptions present sets the flag that makes the next screen ask
        // about pushing local data.
        waitUntil("prompt due", () -> component.syncController().shouldPromptForLocalDataSync());

        // the next screen asks, and the user confirms
        open(AboutActivity.class, null);
        // The About screen is opened only to trigger the prompt. The latest dialog is the one it
        // showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the confirm button is tapped, the same company subscription must appear in user
        // 1001's scope.
        waitUntil("subscription of the user",
                () -> subscribed(serverState().getAsJsonObject("users").getAsJsonObject("1001")));
        // Answering the prompt clears its flag, so it won't ask again.
        assertFalse(component.syncController().shouldPromptForLocalDataSync());
    }

    @Test
    public void searchTermAndCategorySubscriptionsOfTheAccountAreStoredAfterLogin() throws Exception {
        AppComponent component = App.get().component();
        startApp();
        login(EMAIL, "Sommer2024");
        waitUntil("device of the user", () -> device().has("userId"));
        Company company = new Company();
        company.setId(3);
        component.subscriptionsController().activateSubscription(new SubscribedSearchTermInfo("Kaffee"));
        // A search-term subscription and a company-category subscription for company 3 are
        // activated while logged in, so both belong to the account.
        component.subscriptionsController().activateSubscription(
                new SubscribedCompanyCategoryInfo(company, new StoreCategory(7, 6, "Körperpflege")));
        // Counts the user's subscription keys that contain either marker; two means one of each
        // reached the server.
        waitUntil("subscriptions of the user", () -> serverState().getAsJsonObject("users").getAsJsonObject("1001")
                .getAsJsonObject("scope").getAsJsonObject("subscriptions").entrySet().stream().map(Map.Entry::getKey)
                .filter(key -> key.contains("search-terms:") || key.contains("company-categories:")).count() == 2);
        component.userController().logout();
        // Logging out turns the device anonymous again before the second login.
        waitUntil("anonymous device", () -> !device().has("userId"));

        // the sync after the next login brings them back, and they are stored for the next start
        login(EMAIL, "Sommer2024");
        SharedPreferences prefs = component.sharedPreferences();
        // The empty-string defaults make contains return false while a preference is unset, so the
        // wait keeps polling.
        waitUntil("stored subscriptions", () -> prefs.getString("subscribed_search_term_infos", "").contains("Kaffee")
                && prefs.getString("subscribed_company_category_infos", "").contains("Körperpflege"));
    }

    private static boolean synced(AppComponent component) {
        // A missing timestamp defaults to 0, which reads as never synced.
        return component.sharedPreferences().getLong("last_time_synced", 0) > 0;
    }

    /**
     * Works for both a device and a user record. It expects both the scope and subscriptions
     * objects to exist; a missing one makes the chain throw a NullPointerException rather than
     * return false.
     */
    private static boolean subscribed(JsonObject deviceOrUser) {
        return deviceOrUser.getAsJsonObject("scope").getAsJsonObject("subscriptions")
                .has("devices-subscriptions-company:3");
    }
}
