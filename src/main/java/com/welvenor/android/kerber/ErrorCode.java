/*
 * Classifies OAuth error strings into the codes that LoginException carries.
 */
package com.welvenor.android.kerber;

public enum ErrorCode {

    INVALID_GRANT, INVALID_REQUEST, INACTIVE_USER, NOT_REGISTERED_WITH_FACEBOOK, REGISTERED_NATIVE, UNKNOWN;

    /**
     * Matches against OAuthError's constants: "invalid_grant" gives INVALID_GRANT, and
     * "unauthorized_client" gives INACTIVE_USER. Any other string, including empty, gives UNKNOWN.
     * A null argument throws NullPointerException. REGISTERED_NATIVE is never returned here.
     */
    static ErrorCode from(String errorName) {
        ErrorCode errorCode;

        switch (errorName) {
            case OAuthError.INACTIVE_USER:
                errorCode = INACTIVE_USER;
                break;
            case OAuthError.INVALID_GRANT:
                errorCode = INVALID_GRANT;
                break;
            case OAuthError.INVALID_REQUEST:
                errorCode = INVALID_REQUEST;
                break;
            case OAuthError.NOT_REGISTERED_WITH_FACEBOOK:
                errorCode = NOT_REGISTERED_WITH_FACEBOOK;
                break;
            default:
                errorCode = UNKNOWN;
                break;
        }

        return errorCode;
    }
}
