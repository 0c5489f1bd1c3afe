/*
 * Gson maps the OAuth error JSON's "error" and "error_description" fields into two read-only
 * strings; either one stays null when absent.
 */
package com.welvenor.android.disu.services.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of the OAuth token endpoint.
 */
public class OAuthError {

    @SerializedName("error")
    private String error;

    @SerializedName("error_description")
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
