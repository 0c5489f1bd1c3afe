/*
 * Event carrying a refreshed FCM token, posted on EventBus by PushNotificationsController.
 */
package com.welvenor.android.disu.fcm;

public class NewFcmTokenEvent {
  private String fcmToken;

  public NewFcmTokenEvent(String fcmToken) {
    this.fcmToken = fcmToken;
  }

  public String getFcmToken() {
    return fcmToken;
  }
}
