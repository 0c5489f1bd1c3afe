/*
 * Receives Firebase data messages and turns each string map into a PushNotificationPayload. It
 * shows a system notification for that payload, raises the stored unseen-notification count by one
 * and posts a NotificationEvent on the default EventBus. sendNotification is static and takes any
 * Context. Tapping the notification opens NotificationResolvingActivity on top of HomeActivity.
 */
package com.welvenor.android.disu.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.NumberOfUnseenNotificationsPreference;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.notifications.NotificationResolvingActivity;

import hugo.weaving.DebugLog;

import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FcmListenerService extends FirebaseMessagingService {
  private static final int RANDOM_RANGE = Integer.MAX_VALUE;
  /**
   * Shared generator for both the PendingIntent request code and the notification id;
   * nextInt(RANDOM_RANGE) yields 0 to Integer.MAX_VALUE - 1.
   */
  private static Random random = new Random();
  @Inject @NumberOfUnseenNotificationsPreference IntPreference numberOfUnseenNotificationsPreference;

  @Override public void onCreate() {
    super.onCreate();
    // Injection runs here so that numberOfUnseenNotificationsPreference is set before
    // onMessageReceived reads it.
    App.from(this).component().inject(this);
  }

  @DebugLog
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // A message with no data entries is skipped entirely: no notification, no count change and no
    // event.
    if (remoteMessage != null && !remoteMessage.getData().isEmpty()) {
      Map<String, String> data = remoteMessage.getData();
      Timber.d("Received: %s", data.toString());
      // The timestamp is the device time of receipt, not a value from the message, and the numeric
      // fields are converted from their string form by Strings helpers.
      PushNotificationPayload payload =
          new PushNotificationPayload(data.get("title"), data.get("message"),
              data.get("open_action"), Strings.convertToInt(data.get("open_tab")),
              Strings.convertToLong(data.get("id")), Strings.convertToInt(data.get("origin")),
              System.currentTimeMillis());
      sendNotification(this, payload);
      // This is a read-then-set increment, so a stored 4 becomes 5.
      numberOfUnseenNotificationsPreference.set(numberOfUnseenNotificationsPreference.get() + 1);
      EventBus.getDefault().post(new NotificationEvent());
    }
  }

  public static void sendNotification(Context context, PushNotificationPayload payload) {
    if (payload == null) {
      Timber.e(new NotificationProcessingException(), "Payload is empty.");
    } else {
      // HomeActivity sits under the resolving activity in the built back stack, so Back lands on
      // home. CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity instead of stacking another
      // copy.
      Intent homeScreenIntent = new Intent(context, HomeActivity.class);
      homeScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      homeScreenIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      Intent notificationIntent = NotificationResolvingActivity.getIntent(context, payload);
      // A random request code gives each notification its own PendingIntent, so
      // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
      PendingIntent contentIntent = TaskStackBuilder.create(context)
          .addNextIntent(homeScreenIntent)
          .addNextIntent(notificationIntent)
          .getPendingIntent(random.nextInt(RANDOM_RANGE), PendingIntent.FLAG_UPDATE_CURRENT);
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(
          true)
          .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
          .setContentTitle(payload.getTitle())
          .setContentText(payload.getMessage())
          .setStyle(new NotificationCompat.BigTextStyle().bigText(payload.getMessage()));
      // On Lollipop and above the notification gets the dedicated small icon tinted with a colour,
      // and from N it also shows the app icon as large icon. Older versions use the app icon as
      // the small icon.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setColor(
            context.getResources().getColor(R.color.push_notification_icon_background));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          builder.setLargeIcon(
              BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
        }
      } else {
        builder.setSmallIcon(R.drawable.app_icon);
      }
      builder.setContentIntent(contentIntent);
      NotificationManager manager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // A random id keeps each notification separate instead of replacing the previous one.
      manager.notify(random.nextInt(RANDOM_RANGE), builder.build());
    }
  }
}
