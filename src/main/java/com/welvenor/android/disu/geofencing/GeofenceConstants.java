/*
 * Holds the defaults that GeofenceItem falls back to and the sync limits that GeofenceController
 * uses. It also converts between the Play services geofence transition ints and the lowercase
 * names kept in geofence JSON. A GeofenceItem stores the name form, and getTransitionType turns it
 * back into the int the Geofence builder needs. getTransitionString serves here only to derive the
 * default name.
 */
package com.welvenor.android.disu.geofencing;

import android.support.annotation.StringDef;

import com.google.android.gms.location.Geofence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

public final class GeofenceConstants {

    // 24 hours
    public static final long GEOFENCE_SYNC_PERIOD = 24 * 60 * 60 * 1000;

    // Stops the geofence from expiring
    public static final long DEFAULT_DURATION = -1;

    // Default geofence radius, in meters
    static final float DEFAULT_RADIUS = 100f;

    /**
     * Five minutes: 5 * 60 * 1000 = 300,000 ms, given to each geofence as its loitering delay
     * unless the item's JSON sets its own.
     */
    static final int DEFAULT_LOITERING_DELAY = 5 * 60 * 1000;

    /**
     * Also 300,000 ms, used as each geofence's notification responsiveness when the item supplies
     * none.
     */
    static final int DEFAULT_NOTIFICATION_RESPONSIVENESS = 5 * 60 * 1000;

    /**
     * Passed as the count limit when GeofenceController fetches geofences.
     */
    public static final int GEOFENCE_FETCH_COUNT_LIMIT = 100;

    public static final int DEFAULT_SYNC_DISTANCE = 5000; // 5000 meters == 5 kilometers

    /**
     * A server-sent sync distance must be strictly above this to be kept, so 100 itself is
     * replaced by DEFAULT_SYNC_DISTANCE.
     */
    public static final int MINIMUM_SYNC_DISTANCE = 100;

    /**
     * Evaluates to "dwell", so items without a transition_type register as dwell geofences.
     */
    static final String DEFAULT_TRANSITION_TYPE_NAME = getTransitionString(Geofence.GEOFENCE_TRANSITION_DWELL);
    public static final String DWELL = "dwell";
    public static final String EXIT = "exit";
    public static final String ENTER = "enter";
    public static final String UNKNOWN = "unknown";

    @StringDef({ENTER, EXIT, DWELL})
    @Retention(RetentionPolicy.SOURCE)
    @interface GeofenceTransitionName {}

    /**
     * Unknown ints log an error and return UNKNOWN rather than throwing.
     */
    private static String getTransitionString(int transitionType) {
        String transitionString;
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                transitionString = ENTER;
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                transitionString = EXIT;
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                transitionString = DWELL;
                break;

            default:
                Timber.e("Unsupported geofence transition type: %d", transitionType);
                transitionString = UNKNOWN;
        }

        return transitionString;
    }

    /**
     * An unrecognised name logs an error and yields 0, and a null name throws NullPointerException
     * from the string switch.
     */
    static int getTransitionType(@GeofenceTransitionName String transitionName) {
        int transitionType;
        switch (transitionName) {
            case ENTER:
                transitionType = Geofence.GEOFENCE_TRANSITION_ENTER;
                break;
            case EXIT:
                transitionType = Geofence.GEOFENCE_TRANSITION_EXIT;
                break;
            case DWELL:
                transitionType = Geofence.GEOFENCE_TRANSITION_DWELL;
                break;

            default:
                Timber.e("Unsupported geofence transition name: %s", transitionName);
                transitionType = 0;
        }

        return transitionType;
    }
}
