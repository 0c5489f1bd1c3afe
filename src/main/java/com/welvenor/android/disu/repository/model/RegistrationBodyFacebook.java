/*
 * Registration body typed facebook that carries the token passed in; getToken returns it
 * unchanged.
 */
package com.welvenor.android.disu.repository.model;

public class RegistrationBodyFacebook extends RegistrationBodyBase {

    private final String token;

    public RegistrationBodyFacebook(String token) {
        super(RegistrationType.FACEBOOK);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
