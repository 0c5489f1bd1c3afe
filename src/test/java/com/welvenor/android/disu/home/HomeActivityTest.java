/*
 * Tests the home screen: its five tabs, the toolbar title per tab, back returning to the Nearby
 * tab, and the title opening search. The badges must show points, unseen notifications and the
 * shopping-list count after login. Intents must open a requested tab on both a running and a newly
 * built Home. Closing Home must leave no new subscriber on the default EventBus, checked by
 * reading the bus's subscriber map through reflection before and after.
 */
package com.welvenor.android.disu.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.notifications.NotificationSettingsActivity;
import com.welvenor.android.disu.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.close;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * The home screen, its five tabs and badges, the toolbar title and menus, back, and the
 * intents that open a tab on a running or a new home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void tabsSwitchTitleAndBackReturnsToNearby() throws Exception {
    HomeActivity home = startApp();
    TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
    ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
    TextView title = (TextView) home.findViewById(R.id.title);
    // Five tabs; Home opens on Nearby, whose title is the search label.
    assertEquals(5, tabs.getTabCount());
    assertEquals(home.getString(R.string.menu_search), title.getText().toString());

    tabs.getTabAt(HomeTab.LOCATION.value).select();
    idle();
    assertEquals(HomeTab.LOCATION.value, pager.getCurrentItem());
    assertEquals(home.getString(R.string.home_activity_tab_location_title), title.getText().toString());

    // Back from another tab returns to Nearby instead of closing Home.
    home.onBackPressed();
    idle();
    assertEquals(HomeTab.NEARBY.value, pager.getCurrentItem());
    // The title on Nearby acts as a search entry and must start SearchActivity.
    click(title);
    started(home, SearchActivity.class);
  }

  @Test
  public void badgesShowTheUsersPointsAndListAndUnseenNotifications() throws Exception {
    HomeActivity home = startApp();
    // Set before login so the badge has a known unseen count to show.
    App.get().component().numberOfUnseenNotificationsPreference().set(4);
    login("anna.huber@example.at", "Sommer2024");
    // 1,250 points and 10 for logging in.
    waitUntil("user's points", () -> "1.260".equals(text(home, R.id.tv_loyalty_points)));
    assertEquals("4", text(home, R.id.tv_notification_number));
    // "3" is the logged-in user's shopping-list size from the server data.
    assertEquals("3", text(home, R.id.tv_shopping_list_count));
  }

  @Test
  public void intentsOpenTheAskedTabOnARunningAndOnANewHomeScreen() throws Exception {
    HomeActivity home = startApp();
    ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
    // A running Home gets the intent through onNewIntent; it switches to the notifications tab and
    // also starts the settings screen.
    home.onNewIntent(HomeActivity.getIntentForNotificationSettings(home));
    idle();
    assertEquals(HomeTab.NOTIFICATIONS.value, pager.getCurrentItem());
    started(home, NotificationSettingsActivity.class);

    Intent profile = HomeActivity.getIntent(home, HomeTab.PROFILE, 0, "Willkommen zurück");
    // A new Home built from the profile intent must start on that tab and show the passed message.
    HomeActivity started = Robolectric.buildActivity(HomeActivity.class, profile).setup().get();
    idle();
    assertEquals(HomeTab.PROFILE.value,
        ((ViewPager) started.findViewById(R.id.view_pager)).getCurrentItem());
    ArrayList<View> message = new ArrayList<>();
    // findViewsWithText appends, so the list is cleared on each poll; exactly one match means the
    // message showed once.
    waitUntil("the message", () -> {
      message.clear();
      started.getWindow().getDecorView()
          .findViewsWithText(message, "Willkommen zurück", View.FIND_VIEWS_WITH_TEXT);
      return message.size() == 1;
    });
  }

  /** Home's tabs and their shopping-list controllers leave the app-wide bus when Home is closed. */
  @Test
  public void closingHomeTakesItsTabsOffTheBus() throws Exception {
    startApp(); // creates the app-wide controllers that Home asks for
    // Snapshot of the bus subscribers before the Home under test is created.
    Set<Object> before = subscribers();
    HomeActivity home = startApp();
    close(home);
    List<String> left = new ArrayList<>();
    // Anything registered now but not before was left behind by the closed Home; its class name
    // goes into the failure message.
    for (Object subscriber : subscribers()) {
      if (!before.contains(subscriber)) {
        left.add(subscriber.getClass().getSimpleName());
      }
    }
    assertEquals(new ArrayList<String>(), left);
  }

  private static Set<Object> subscribers() throws Exception {
    // Reads EventBus's private typesBySubscriber map, whose keys are the registered subscribers.
    // This depends on that field name in the library.
    Field bySubscriber = EventBus.class.getDeclaredField("typesBySubscriber");
    bySubscriber.setAccessible(true);
    // An identity set, so subscribers that override equals are still told apart.
    Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<>());
    subscribers.addAll(((Map<?, ?>) bySubscriber.get(EventBus.getDefault())).keySet());
    return subscribers;
  }

  private static String text(HomeActivity home, int id) {
    return ((TextView) home.findViewById(id)).getText().toString();
  }
}
