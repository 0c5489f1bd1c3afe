// Stand-in for Google Play services' GeofencingEvent: read from the intent that the geofencing
// stand-in (GeofencingApi) sends through the registered PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only the error code and request IDs; Play services' event also gives the transition and
 * triggering location.
 */
public final class GeofencingEvent {
  static final String EXTRA_ERROR_CODE = "com.google.android.gms.location.extra.ERROR_CODE";
  static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.extra.REQUEST_IDS";

  private final int errorCode;
  private final List<Geofence> triggeringGeofences = new ArrayList<>();

  private GeofencingEvent(Intent intent) {
    errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
    ArrayList<String> requestIds = intent.getStringArrayListExtra(EXTRA_REQUEST_IDS);
    if (requestIds != null) {
      for (String requestId : requestIds) {
        triggeringGeofences.add(new Geofence.Builder().setRequestId(requestId).build());
      }
    }
  }

  public static GeofencingEvent fromIntent(Intent intent) {
    return new GeofencingEvent(intent);
  }

  public boolean hasError() {
    return errorCode != -1;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public List<Geofence> getTriggeringGeofences() {
    return triggeringGeofences;
  }
}
