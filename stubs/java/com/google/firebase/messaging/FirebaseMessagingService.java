// Stand-in for Firebase's FirebaseMessagingService. The host that delivers push messages (the
// Play services app) is missing here: whoever plays its part starts the service with an intent
// whose string extras are the message's data, and onMessageReceived gets them as a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      onMessageReceived(new RemoteMessage(intent.getExtras()));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  public void onMessageReceived(RemoteMessage remoteMessage) {
  }
}
