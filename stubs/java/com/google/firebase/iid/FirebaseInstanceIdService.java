// Stand-in for Firebase's FirebaseInstanceIdService (not served any more). The host that tells the
// app of a new push token (the Play services app) is missing here: whoever plays its part starts
// the service, and onTokenRefresh runs; FirebaseInstanceId gives the token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    onTokenRefresh();
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  public void onTokenRefresh() {
  }
}
