/*
 * Mutable result of a registration that holds whether the user is new, the registration status and
 * a token. Each value is set and read independently.
 */
package com.welvenor.android.disu.repository.model;

import com.welvenor.android.disu.core.model.RegistrationStatus;
import com.welvenor.android.disu.core.model.Token;

public class RegistrationMeta {

    /**
     * Defaults to false, and the two object fields default to null, until their setters run.
     * Callers reading before those calls must handle these defaults.
     */
    private boolean newUser;

    private RegistrationStatus registrationStatus;

    private Token token;

    public RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    public Token getToken() {
        return token;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
