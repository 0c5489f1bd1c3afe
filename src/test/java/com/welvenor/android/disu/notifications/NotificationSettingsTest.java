/*
 * Robolectric test of the notification settings against the shared server. It subscribes the
 * device to a company through the subscriptions controller and waits for the server to record the
 * subscription. It then switches that subscription off in NotificationSettingsActivity, taps the
 * row to open the store, and turns daily notifications off. Each change is checked in the device's
 * scope as the server keeps it. scope and subscribed read device() from AppTestSupport, which must
 * not be null here.
 */
package com.welvenor.android.disu.notifications;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.device;
import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification settings list the device's subscriptions; switching one off and the daily
 * notifications off reaches the server; a subscription's row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

  /**
   * Starts the shared test server once for the class, before any test.
   */
  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void companySubscriptionAndDailySwitchTurnedOffOnTheServer() throws Exception {
    HomeActivity home = startApp();
    // A local Company with only an id and a name is enough to subscribe. The server key is then
    // built from the id, devices-subscriptions-company:2 for id 2.
    Company company = new Company();
    company.setId(2);
    company.setName("Donau Drogerie");
    App.get().component().subscriptionsController().activateSubscription(
        new SubscribedCompanyInfo(company, SubscriptionInfo.SubscriptionType.COMPANY_NOTIFICATIONS));
    // Activation reaches the server asynchronously, so the test polls the device scope until the
    // key appears.
    waitUntil("subscription on the server", () -> subscribed("devices-subscriptions-company:2"));

    home.openTab(HomeTab.NOTIFICATIONS);
    idle();
    // The settings entry is a menu item of the Notifications tab, so the tab is opened and idled
    // before the menu is clicked.
    shadowOf(home).clickMenuItem(R.id.menu_settings);
    NotificationSettingsActivity settings =
        open(NotificationSettingsActivity.class, started(home, NotificationSettingsActivity.class));
    // The ListView is searched for inside the sticky-headers container rather than taken from it
    // directly.
    ListView list = find(settings.findViewById(R.id.sticky_headers_list), ListView.class);
    waitUntil("subscription row", () -> list.getChildCount() > 0);
    View row = list.getChildAt(0);
    CompoundButton rowSwitch = (CompoundButton) row.findViewById(R.id.cb_notification_switch);
    // The first row must be a switched-on subscription, the one just created.
    assertEquals(true, rowSwitch.isChecked());
    click(rowSwitch);
    // Unchecking the row's switch has to remove the key from the server.
    waitUntil("subscription removed", () -> !subscribed("devices-subscriptions-company:2"));
    // Tapping the row itself, the switch's parent, opens the store screen.
    click((View) rowSwitch.getParent());
    started(settings, StoreActivity.class);

    click(settings.findViewById(R.id.cb_notification_switch_daily));
    waitUntil("daily notifications off",
        () -> !scope().get("dailyNotifications").getAsBoolean());
  }

  /** What the server keeps for this installation's device. */
  private static JsonObject scope() {
    // device() is expected to return this installation's record. A null here throws before the
    // scope is read.
    return device().getAsJsonObject("scope");
  }

  private static boolean subscribed(String key) {
    // True when the device scope's subscriptions object holds the key.
    return scope().getAsJsonObject("subscriptions").has(key);
  }
}
