// Stand-in for Google Play services' GoogleApiAvailability: answers from the device whether the
// Play services package is installed and enabled (the stand-ins in stubs/ then play their part).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
  private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    try {
      return context.getPackageManager().getApplicationInfo(PLAY_SERVICES_PACKAGE, 0).enabled
          ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }

  /** Missing, outdated or disabled services are what a user can mend. */
  public boolean isUserResolvableError(int errorCode) {
    return errorCode == ConnectionResult.SERVICE_MISSING
        || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        || errorCode == ConnectionResult.SERVICE_DISABLED;
  }

  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setTitle("Google Play services")
        .setMessage("Google Play services are not available (" + errorCode + ").")
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
