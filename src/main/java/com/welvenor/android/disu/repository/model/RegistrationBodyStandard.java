/*
 * Value object fixed at construction: the constructor passes the STANDARD type to the base and
 * there are no setters, so email and password never change.
 */
package com.welvenor.android.disu.repository.model;

/**
 * Registration payload tagged standard, carrying the e-mail and password.
 */
public class RegistrationBodyStandard extends RegistrationBodyBase {

    private final String email;
    private final String password;

    public RegistrationBodyStandard(String email, String password) {
        super(RegistrationType.STANDARD);
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
