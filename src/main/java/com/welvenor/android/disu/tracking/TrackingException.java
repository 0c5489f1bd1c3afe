package com.welvenor.android.disu.tracking;

/**
 * A tracking hit that could not be delivered; reported to the crash log.
 */
public class TrackingException extends Exception {

    public TrackingException(String message) {
        super(message);
    }
}
