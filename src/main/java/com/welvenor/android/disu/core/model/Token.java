package com.welvenor.android.disu.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth token pair of the user's session, read by Gson from the token endpoint's answer.
 */
public class Token {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
