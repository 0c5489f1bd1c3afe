/*
 * Event carrying the new access token after a session update, exposed through a read-only getter.
 */
package com.welvenor.android.disu.user;

public class UserSessionUpdatedEvent {
    private String accessToken;

    public UserSessionUpdatedEvent(final String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
