/*
 * Handles two kinds of intent. The boot intent from getBootIntent forces a geofence
 * re-registration and sync. Geofence transition intents arrive through the PendingIntent that
 * GeofenceController registers, and their events go to the controller for tracking. Errors are
 * logged, and GEOFENCE_NOT_AVAILABLE also flags the geofences for re-registration.
 */
package com.welvenor.android.disu.geofencing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.welvenor.android.disu.App;

import javax.inject.Inject;

import timber.log.Timber;

public class GeofenceRegisterService extends IntentService {

    private static final String SHOULD_REGISTER_GEOFENCES = "extra_should_register_geofences";
    @Inject GeofenceController geofenceController;

    public static Intent getBootIntent(Context context) {
        final Intent intent = new Intent(context, GeofenceRegisterService.class);
        intent.putExtra(SHOULD_REGISTER_GEOFENCES, true);
        return intent;
    }

    public GeofenceRegisterService() {
        super("GeofenceRegisterService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, before any onHandleIntent call, so geofenceController is
        // already set when intents are processed.
        App.from(this).component().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The extra must be both present and true; any other intent, including one with the
            // extra set to false, is parsed as a geofencing event.
            if (intent.hasExtra(SHOULD_REGISTER_GEOFENCES)
                    && intent.getBooleanExtra(SHOULD_REGISTER_GEOFENCES, false)) {
                geofenceController.setShouldReRegisterGeofences();
                geofenceController.syncGeofencesIfNeeded();
            } else {
                final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

                if (geofencingEvent.hasError()) {
                    Timber.d("GeofencingEvent error: %d", geofencingEvent.getErrorCode());

                    // This only sets the flag; the re-sync itself waits for the next
                    // syncGeofencesIfNeeded call.
                    if (geofencingEvent.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                        geofenceController.setShouldReRegisterGeofences();
                    }
                } else {
                    geofenceController.onGeofenceEventTriggered(geofencingEvent);
                }
            }
        }
    }
}
