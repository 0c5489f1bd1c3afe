// Stand-in for Google Play services' GoogleApiAvailability: answers that the services are present
// (the stand-ins in stubs/ play their part), so the app's availability checks pass.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** Missing, outdated or disabled services are what a user can mend. */
  public boolean isUserResolvableError(int errorCode) {
    return errorCode == ConnectionResult.SERVICE_MISSING
        || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        || errorCode == ConnectionResult.SERVICE_DISABLED;
  }

  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services are not available (" + errorCode + ").")
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
