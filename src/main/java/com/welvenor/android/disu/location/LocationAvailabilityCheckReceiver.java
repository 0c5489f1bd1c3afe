/*
 * Reacts to any broadcast it receives by starting LocationAvailabilityCheckService, ignoring the
 * intent's contents. The DebugLog annotation only adds logging of the call.
 */
package com.welvenor.android.disu.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hugo.weaving.DebugLog;

public class LocationAvailabilityCheckReceiver extends BroadcastReceiver {

  @Override
  @DebugLog
  public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, LocationAvailabilityCheckService.class));
  }
}
