package com.welvenor.android.disu.services;

import okhttp3.HttpUrl;

/**
 * The environment of the "wgw" build. Every URL and the API key and secret come from one
 * setting, the system property {@value #SERVER_PROPERTY}: the server's root URL, optionally with
 * "key:secret@" user-info. The resource API lives at ROOT + "3.1/", the OAuth token endpoint at
 * ROOT + "oauth/token", the web pages at ROOT + "web/" and the places lookup at ROOT + "places/".
 */
public class WgwApiConstants extends ApiConstants {

    public static final String SERVER_PROPERTY = "wgw.server";
    static final String DEFAULT_SERVER = "http://localhost:8089/";
    private static final String DEFAULT_API_KEY = "disu-android";
    private static final String DEFAULT_API_SECRET = "disu-android-secret";

    private final String baseUrl;
    private final String apiKey;
    private final String apiSecret;

    public WgwApiConstants() {
        final HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
        apiKey = server.username().isEmpty() ? DEFAULT_API_KEY : server.username();
        apiSecret = server.password().isEmpty() ? DEFAULT_API_SECRET : server.password();
        final String root = server.newBuilder().username("").password("").build().toString();
        baseUrl = root.endsWith("/") ? root : root + "/";
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getWebBaseUrl() {
        return baseUrl + "web/";
    }

    public String getPlacesBaseUrl() {
        return baseUrl + "places/";
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getApiSecret() {
        return apiSecret;
    }
}
