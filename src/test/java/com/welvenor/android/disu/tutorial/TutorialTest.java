/*
 * Opens the Notifications tab on the home screen and waits for the tutorial overlay that points at
 * the notification settings, then checks its message. It taps over the settings menu item through
 * the overlay and expects the settings screen to start and the overlay to be gone. It then reports
 * another notification-centre load and checks that the decor view still holds just one overlay.
 * The main looper's clock is moved forward by hand between these steps.
 */
package com.welvenor.android.disu.tutorial;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.notifications.NotificationSettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;

import static com.welvenor.android.disu.AppTestSupport.find;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tutorial overlay, here the one that points at the notification settings the first time
 * the Notifications tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

  @BeforeClass
  public static void startServer() throws Exception {
    AppTestSupport.server();
  }

  @Test
  public void notificationSettingsTutorialShowsOnceAndItsTargetOpensTheSettings() throws Exception {
    HomeActivity home = startApp();
    TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
    View decor = home.getWindow().getDecorView();
    // A tutorial shows only over the focused window; Robolectric's window starts without focus.
    ((ShadowViewRootImpl) Shadow.extract(decor.getViewRootImpl())).callWindowFocusChanged(true);
    tabs.getTabAt(HomeTab.NOTIFICATIONS.value).select();
    // Each round moves the main looper 200 ms ahead so that delayed posts can run, then searches
    // the decor view for an overlay.
    waitUntil("tutorial", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      return find(decor, TutorialView.class) != null;
    });
    TutorialView tutorial = find(decor, TutorialView.class);
    assertEquals(View.VISIBLE, tutorial.getVisibility());
    assertEquals(home.getString(R.string.tutorial_message_notification_center_open_notification_settings),
        ((TextView) tutorial.findViewById(R.id.tv_tutorial_message)).getText().toString());

    View settings = home.findViewById(R.id.menu_settings);
    int[] at = new int[2];
    // Fills in x and then y in screen pixels; the tap aims at the item's centre, so an item at
    // (980, 50) sized 96 by 96 is tapped at (1028, 98).
    settings.getLocationOnScreen(at);
    // The touch goes to the overlay, not to the item, so the settings must open through the
    // tutorial's own handling of a tap on its target.
    tap(tutorial, at[0] + settings.getWidth() / 2, at[1] + settings.getHeight() / 2);
    AppTestSupport.started(home, NotificationSettingsActivity.class);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(View.GONE, tutorial.getVisibility());

    // The notification centre tells of every load (a refresh, a retry); the tutorial was seen.
    App.get().component().tutorialController().onNotificationCenterOpened();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    // Only direct children of the decor view are counted, so a second overlay added there would
    // make this 2.
    assertEquals("shown once", 1, tutorials((ViewGroup) decor));
  }

  private static int tutorials(ViewGroup decor) {
    int count = 0;
    for (int i = 0; i < decor.getChildCount(); i++) {
      count += decor.getChildAt(i) instanceof TutorialView ? 1 : 0;
    }
    return count;
  }

  private static void tap(View view, float x, float y) {
    // Down and up share one spot 50 ms apart, so they form a single tap; idle then lets the work
    // of the click run.
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }
}
