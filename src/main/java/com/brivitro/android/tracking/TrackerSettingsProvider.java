/*
 * Fills the tracking library's settings interface from app values: a tracking base URL, the app
 * version as revision, the user UUID, a fixed brand string, the shared cookie manager, and info
 * logging switched off. Only the base URL involves a decision; the other methods forward a value
 * or return a constant.
 */
package com.brivitro.android.tracking;

import com.checkitmobile.cimTracker.TrackerSettingsProviderInterface;
import com.brivitro.android.misc.AppSettings;
import com.brivitro.android.misc.Settings;

import java.net.CookieManager;

public class TrackerSettingsProvider implements TrackerSettingsProviderInterface {
    private static final String BASE_URL_TRACKING = "https://track.tracking-host.example";
    private final AppSettings appSettings;
    private final Settings settings;
    private final CookieManager cookieManager;

    public TrackerSettingsProvider(AppSettings appSettings, Settings settings, CookieManager cookieManager) {
        this.appSettings = appSettings;
        this.settings = settings;
        this.cookieManager = cookieManager;
    }

    /**
     * The match is exact string equality, so a base URL with a trailing slash, or any other host,
     * is returned unchanged and used as the tracking URL.
     */
    @Override
    public String getTrackingBaseUrl() {
        // the production base url is mapped to the dedicated tracking host
        return appSettings
                .getBaseUrl()
                .equals("https://www.app-host.example")
                ? BASE_URL_TRACKING
                : appSettings.getBaseUrl();
    }

    @Override
    public String getRevision() {
        return this.appSettings.getAppVersionNumber();
    }

    @Override
    public String getUuid() {
        return this.settings.getUserUuid();
    }

    @Override
    public String getBrand() {
        return "wogibtswas";
    }

    @Override
    public CookieManager getCookieManager() {
        return cookieManager;
    }

    @Override
    public boolean displayInfoLog() {
        return false;
    }
}
