/*
 * Shared API constants, plus four abstract getters for the base URL, web base URL, key and secret
 * that a subclass supplies. The public constants can be used from anywhere in the app. The
 * package-private ones are reachable only from this package, where ApiCommonModule and ApiHelper
 * read them.
 */
package com.welvenor.android.disu.services;

/**
 * Constants related to API.
 */
public abstract class ApiConstants {

    public static final String GRANT_TYPE_PASSWORD = "password";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    public static final String GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials";
    public static final String AGB_TERMS_NAME = "AGBs";
    public static final int SEARCH_TERM_SUBSCRIPTION_LIMIT = 10;

    // -------------- API constants ---------------
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * JSON:API media type, used as the value for HEADER_CONTENT_TYPE.
     */
    public static final String HEADER_CONTENT_TYPE_VALUE = "application/vnd.api+json";
    /**
     * These path fragments end in a slash, unlike LOYALTY_REWARDS_PATH below, which is a full
     * path.
     */
    public static final String OFFERS_PATH = "offers/";
    public static final String PAGE_MARKERS_PATH = "page-markers/";
    // Full path to fetch Loyalty Rewards. No trailing slash
    public static final String LOYALTY_REWARDS_PATH = "users/loyalties/rewards";
    public static final boolean FCM_PARAM_ACTIVE = true;

    // -------------- OAuth ---------------
    public static final String HEADER_CONTENT_TYPE_FULL_OAUTH = "Content-Type:application/json";

    /**
     * Package-private values. ApiCommonModule returns API_VERSION, and ApiHelper uses
     * FB_PERMISSION_EMAIL.
     */
    static final String API_VERSION = "3.1";
    static final String DEVICE = "android";

    // Key-value headers
    static final String HEADER_DEVICE_ID = "Device-Id";
    static final String HEADER_DEVICE_PLATFORM = "Device-Platform";

    // -------------- WEB constants ---------------
    static final String WEB_AUTH_REDIRECT_PATH = "mobile-login?access_token=%s&redirect=%s";

    // -------------- Facebook authentication ---------------
    static final String FB_PERMISSION_EMAIL = "email";

    /**
     * Abstract getters filled in by a subclass. ApiModule provides a WgwApiConstants as the
     * instance.
     */
    public abstract String getBaseUrl();

    public abstract String getWebBaseUrl();

    public abstract String getApiKey();

    public abstract String getApiSecret();

}
