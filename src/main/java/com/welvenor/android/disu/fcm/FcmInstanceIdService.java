package com.welvenor.android.disu.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.welvenor.android.disu.App;

import javax.inject.Inject;

/**
 * Receives push token refreshes and hands the new token to PushNotificationsController, which
 * registers the device with it.
 */
public class FcmInstanceIdService extends FirebaseInstanceIdService {
  @Inject PushNotificationsController pushNotificationsController;

  @Override public void onCreate() {
    super.onCreate();
    App.from(this).component().inject(this);
  }

  @Override public void onTokenRefresh() {
    pushNotificationsController.onTokenRefreshed(FirebaseInstanceId.getInstance().getToken());
  }
}
