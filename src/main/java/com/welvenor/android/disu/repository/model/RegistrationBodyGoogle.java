/*
 * Registration body typed google that carries the caller's token string exactly as given.
 */
package com.welvenor.android.disu.repository.model;

public class RegistrationBodyGoogle extends RegistrationBodyBase {

    private final String token;

    public RegistrationBodyGoogle(String token) {
        super(RegistrationType.GOOGLE);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
