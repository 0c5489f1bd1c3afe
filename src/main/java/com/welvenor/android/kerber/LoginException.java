/*
 * Login failure holding an ErrorCode and a message in its own fields.
 */
package com.welvenor.android.kerber;

public class LoginException extends Exception {
    private ErrorCode errorCode = ErrorCode.UNKNOWN;
    private String message = "";

    LoginException(String message, ErrorCode errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * Takes the code from ErrorCode.from on the error string and the message from the description;
     * for example, "invalid_grant" gives INVALID_GRANT.
     */
    LoginException(OAuthError error) {
        this.errorCode = ErrorCode.from(error.getError());
        this.message = error.getDescription();
    }

    LoginException(String message) {
        this(message, ErrorCode.UNKNOWN);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the class's own field because no constructor passes the message to Exception.
     * setMessage therefore changes what this returns.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
