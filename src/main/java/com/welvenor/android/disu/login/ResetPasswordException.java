package com.welvenor.android.disu.login;

/**
 * Failure of a password reset; the message is the text shown to the user.
 */
public class ResetPasswordException extends Exception {
    public ResetPasswordException(String message) {
        super(message);
    }
}
