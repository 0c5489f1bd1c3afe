package com.welvenor.android.disu.notifications;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * U8: the Notifications tab lists the device's notifications from the server, resets the unseen
 * counter and opens the target of a tapped notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void notificationsTabListsTheDeviceNotificationsAndOpensAnOffer() throws Exception {
    HomeActivity home = startApp();
    App.get().component().numberOfUnseenNotificationsPreference().set(3);
    home.openTab(HomeTab.NOTIFICATIONS);
    idle();
    RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_notifications);
    waitUntil("notifications", () -> list.findViewHolderForAdapterPosition(1) != null);
    assertEquals(0, (int) App.get().component().numberOfUnseenNotificationsPreference().get());

    RecyclerView.ViewHolder offerRow = list.findViewHolderForAdapterPosition(1);
    assertEquals("Technikhaus Huber",
        ((TextView) offerRow.itemView.findViewById(R.id.tv_title)).getText().toString());
    click(offerRow.itemView);
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(OfferActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(15L, started.getLongExtra("extra_offer_id", 0));
  }
}
