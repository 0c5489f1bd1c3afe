// Stand-in for Crashlytics' CrashlyticsCore, a crash-reporting service that can't be had here:
// what the app hands it goes to the Android log under the tag "Crashlytics".
package com.crashlytics.android.core;

import android.util.Log;

public final class CrashlyticsCore {
  private static final String TAG = "Crashlytics";

  public void log(String message) {
    Log.i(TAG, message);
  }

  public void logException(Throwable throwable) {
    Log.w(TAG, "Non-fatal exception", throwable);
  }
}
