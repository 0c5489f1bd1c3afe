/*
 * Event carrying the error message text for a failed session creation.
 */
package com.welvenor.android.disu.user;

public class UserSessionCreationFailedEvent {
    public String errorMessage;

    public UserSessionCreationFailedEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
