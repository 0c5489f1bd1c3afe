/*
 * Carries the settings read while building network clients: resource and auth base URLs, client id
 * and secret, app version, device id and description, an app header name, and whether HTTP bodies
 * are logged. The constructor fills everything except manufacturer, platform, model and osVersion,
 * which stay null until their setters run. AuthModule reads the auth URL and the logging flag only
 * while building its client. Changing them afterwards does not affect a service already built.
 */
package com.welvenor.android.kerber;

public class Config {
    private String baseResourceUrl;
    /**
     * Parsed into an HttpUrl by AuthModule; it must end in "/" so that relative paths such as
     * "token" resolve under it.
     */
    private String baseAuthUrl;
    private String clientId;
    private String clientSecret;
    private int appVersionCode;
    private String appVersionName;
    /**
     * Passed to NetworkModule, where true selects BODY logging and false selects NONE.
     */
    private boolean loggingEnabled = false;
    private String deviceId;
    /**
     * Not a constructor parameter; it stays null unless setManufacturer is called, as do platform,
     * model and osVersion.
     */
    private String manufacturer;
    private String platform;
    private String model;
    private String osVersion;
    private String appHeaderName;

    /**
     * Takes nine values in a fixed order; clientId and clientSecret are adjacent Strings, so
     * swapping them compiles silently.
     */
    public Config(String baseResourceUrl, String baseAuthUrl, String clientId, String clientSecret, int appVersionCode, String appVersionName, String deviceId, String appHeaderName, boolean loggingEnabled) {
        this.baseResourceUrl = baseResourceUrl;
        this.baseAuthUrl = baseAuthUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.loggingEnabled = false;
        this.deviceId = deviceId;
        this.appHeaderName = appHeaderName;
        // This later assignment decides the field, so the constructor argument is what the
        // instance ends up with.
        this.loggingEnabled = loggingEnabled;
    }

    public String getBaseResourceUrl() {
        return baseResourceUrl;
    }

    public void setBaseResourceUrl(String baseResourceUrl) {
        this.baseResourceUrl = baseResourceUrl;
    }

    public String getBaseAuthUrl() {
        return baseAuthUrl;
    }

    public void setBaseAuthUrl(String baseAuthUrl) {
        this.baseAuthUrl = baseAuthUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppHeaderName() {
        return appHeaderName;
    }

    public void setAppHeaderName(String appHeaderName) {
        this.appHeaderName = appHeaderName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
