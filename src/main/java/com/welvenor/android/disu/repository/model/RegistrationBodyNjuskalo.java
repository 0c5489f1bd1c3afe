/*
 * Registration body typed njuskalo that carries the token supplied at construction, unchanged.
 */
package com.welvenor.android.disu.repository.model;

public class RegistrationBodyNjuskalo extends RegistrationBodyBase {

    private final String token;

    public RegistrationBodyNjuskalo(String token) {
        super(RegistrationType.NJUSKALO);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
