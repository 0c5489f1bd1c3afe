// Stand-in for Google Play services' ConnectionResult: the outcome of connecting a GoogleApiClient
// (written from the app's callers; the Play services host app does not exist here).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;
  public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
  public static final int SERVICE_DISABLED = 3;
  public static final int SIGN_IN_REQUIRED = 4;

  private final int errorCode;
  private final PendingIntent resolution;

  public ConnectionResult(int errorCode, PendingIntent resolution) {
    this.errorCode = errorCode;
    this.resolution = resolution;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public boolean hasResolution() {
    return errorCode != SUCCESS && resolution != null;
  }

  /** Starts the screen that resolves the error; its result comes back to the activity. */
  public void startResolutionForResult(Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if (hasResolution()) {
      activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
  }
}
