package com.welvenor.android.disu.utilities;

/**
 * Constant holder; the private constructor prevents instances. All durations are in milliseconds.
 */
public final class Globals {

    private Globals() {
    }
    /**
     * Url of the developer's website.
     */
    public static final String WELVENOR_WEB_URL = "http://www.sample-studio.example/en/";

    /**
     * Time delay for displaying dialog asking for application update to the
     * user in milliseconds.
     */
    public static final long DEPRECATED_API_DIALOG_DISPLAY_FREQ = 24 * 3600 * 1000L;
    public static final String APPLICATION_GOOGLE_PLAY_URL =
            "https://play.google.com/store/apps/details?id=YOUR_APP_ID";

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days.
     */
    public static final long START_ASKING_USER_FOR_UPDATE_TIME =
            7 * 24 * 60 * 60 * 1000L;

    public static final String APPLICATION_APPLE_APP_STORE_URL =
            "http://itunes.apple.com/de/app/sample-app/idYOUR_APP_ID";

    /**
     * 10 * 24 * 3600 * 1000 = 864,000,000 ms, which is ten days.
     */
    public final static long RATE_APP_DIALOG_DISPLAY_FREQ = 10L * 24L * 3600L *
            1000L;

    /**
     * 30 days = 2,592,000,000 ms, which is above Integer.MAX_VALUE. The trailing L makes the last
     * multiplication long; without it the product would overflow int.
     */
    public static final long NEW_APP_VERSION_DIALOG_DISPLAY_FREQ =
            30 * 24 * 3600 * 1000L;
}
