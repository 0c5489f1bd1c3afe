/*
 * Stands in for the push host: it delivers a push message to FcmListenerService and a token
 * refresh to FcmInstanceIdService. The push must show one notification and raise the unseen count.
 * Its content intent, opened through NotificationResolvingActivity, must start the offer and reset
 * the count. The token test checks the device record on the fake server for the new token.
 */
package com.welvenor.android.disu.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.notifications.NotificationResolvingActivity;
import com.welvenor.android.disu.offers.OfferActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.welvenor.android.disu.AppTestSupport.device;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test plays the part of the Play services host that delivers push messages and new tokens
 * (FcmListenerService, FcmInstanceIdService).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void pushShowsANotificationWhoseIntentOpensTheOffer() throws Exception {
    startApp();
    // The extras are the push payload. The id arrives as the string "15" and must come out as the
    // long 15.
    Intent message = new Intent().putExtra("title", "Fernseher-Aktion").putExtra("message", "Nur heute")
        .putExtra("open_action", "offer").putExtra("id", "15").putExtra("origin", "1");
    // Creating the service and starting it with the message as intent delivers the push as the
    // host would.
    Robolectric.buildService(FcmListenerService.class, message).create().startCommand(0, 1);

    NotificationManager manager =
        (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
    // Exactly one notification, so the push was shown once.
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Fernseher-Aktion", shadowOf(shown.get(0)).getContentTitle().toString());
    assertEquals(1, (int) App.get().component().numberOfUnseenNotificationsPreference().get());

    // The pending intent may hold several intents; the last one is the activity that opens on top,
    // so that is the one opened here.
    Intent[] intents = shadowOf(shown.get(0).contentIntent).getSavedIntents();
    NotificationResolvingActivity resolving =
        open(NotificationResolvingActivity.class, intents[intents.length - 1]);
    // The resolving screen finishes once it has handed off to the target screen.
    waitUntil("resolved", resolving::isFinishing);
    assertEquals(15L, started(resolving, OfferActivity.class).getLongExtra("extra_offer_id", 0));
    // Opening the notification brings the unseen count from 1 back to 0.
    assertEquals(0, (int) App.get().component().numberOfUnseenNotificationsPreference().get());
  }

  @Test public void tokenRefreshRegistersTheDeviceWithTheNewToken() throws Exception {
    startApp();
    // Deleting the instance id forces a fresh token, so the registered one must differ from any
    // earlier registration.
    FirebaseInstanceId.getInstance().deleteInstanceId();
    // Runs the refresh service as the host would when the token changes.
    Robolectric.buildService(FcmInstanceIdService.class).create().startCommand(0, 1);
    String token = FirebaseInstanceId.getInstance().getToken();
    waitUntil("device registered with the token", () -> token.equals(registeredToken()));
  }

  /**
   * Null when there is no device record, no registration, or a JSON null registration, so the wait
   * keeps polling instead of throwing.
   */
  private static String registeredToken() {
    JsonObject device = device();
    JsonElement registration = device == null ? null : device.get("registration");
    return registration == null || registration.isJsonNull() ? null
        : registration.getAsJsonObject().get("push_notification_token").getAsString();
  }
}
