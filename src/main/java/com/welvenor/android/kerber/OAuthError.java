/*
 * Gson target for an OAuth error body, reading the error string and its description. The static
 * constants are the error strings that ErrorCode.from recognises.
 */
package com.welvenor.android.kerber;

import com.google.gson.annotations.SerializedName;

class OAuthError {
    static final String INACTIVE_USER = "unauthorized_client";
    static final String INVALID_GRANT = "invalid_grant";
    static final String INVALID_REQUEST = "invalid_request";
    static final String NOT_REGISTERED_WITH_FACEBOOK = "facebook.user.not.found";

    /**
     * A missing key leaves "", because the no-argument constructor runs the initializer; an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("error")
    private String error = "";

    @SerializedName("error_description")
    private String description = "";

    public OAuthError() {
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }
}
