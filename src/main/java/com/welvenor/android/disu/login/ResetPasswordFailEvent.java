/*
 * Carries a password-reset failure message over the event bus to subscribers such as the
 * presenter.
 */
package com.welvenor.android.disu.login;

public class ResetPasswordFailEvent {
    private String message;

    public ResetPasswordFailEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
