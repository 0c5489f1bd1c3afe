/*
 * Event carrying the Token of a newly created user session in a public field.
 */
package com.welvenor.android.disu.user;

import com.welvenor.android.disu.core.model.Token;

public class UserSessionCreatedEvent {
    public Token token;

    public UserSessionCreatedEvent(Token token) {
        this.token = token;
    }
}
