// Stand-in for Firebase's FirebaseInstanceId: the push token of this app instance, made here at
// the first request (the Play services host that issues real ones is missing) and kept until
// deleteInstanceId, after which the next request makes a new one.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  private String token;

  private FirebaseInstanceId() {
  }

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public synchronized String getToken() {
    if (token == null) {
      token = "fcm-" + UUID.randomUUID();
    }
    return token;
  }

  public synchronized void deleteInstanceId() {
    token = null;
  }
}
