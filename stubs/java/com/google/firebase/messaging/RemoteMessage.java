// Stand-in for Firebase's RemoteMessage: a push message, read from the extras of the intent by
// which the host (the Play services app, which these machines lack; a test plays its part)
// delivers it. Its data are the extras' string values.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data = new HashMap<>();

  public RemoteMessage(Bundle extras) {
    if (extras != null) {
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (value instanceof String) {
          data.put(key, (String) value);
        }
      }
    }
  }

  public Map<String, String> getData() {
    return data;
  }
}
