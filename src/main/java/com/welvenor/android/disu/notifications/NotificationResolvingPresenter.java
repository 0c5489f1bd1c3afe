/*
 * Defines what the activity's presenter must do: start from a view and push payload through init,
 * and react to onRetryPressed.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.mvp.LifecyclePresenter;
import com.welvenor.android.disu.fcm.PushNotificationPayload;

interface NotificationResolvingPresenter extends LifecyclePresenter<NotificationResolvingView> {

  void init(NotificationResolvingView view, PushNotificationPayload notification);

  void onRetryPressed();
}
