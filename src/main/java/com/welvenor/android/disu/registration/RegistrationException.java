package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.model.RegistrationStatus;

/**
 * Failure of a registration; the message is the text shown to the user and the status tells
 * which registration error the server gave.
 */
public class RegistrationException extends Exception {
    private final RegistrationStatus registrationStatus;

    public RegistrationException(String message, RegistrationStatus registrationStatus) {
        super(message);
        this.registrationStatus = registrationStatus;
    }

    public RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }
}
