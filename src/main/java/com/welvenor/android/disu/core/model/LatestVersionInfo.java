/*
 * A plain holder for the version check and its dialog texts, with a getter and setter for each
 * field. Nothing is computed here, and each field stays null or 0 until it is set.
 */
package com.welvenor.android.disu.core.model;

/**
 * The newest app version in the store, with the texts of the new-version dialog.
 */
public class LatestVersionInfo {

    private String title;
    private String message;
    /**
     * The two button labels, like title and message, have no defaults; any that is never set is
     * returned as null.
     */
    private String textPositive;
    private String textNegative;
    private long lastUpdateTimestamp;
    private int latestVersion;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTextPositive() {
        return textPositive;
    }

    public void setTextPositive(String textPositive) {
        this.textPositive = textPositive;
    }

    public String getTextNegative() {
        return textNegative;
    }

    public void setTextNegative(String textNegative) {
        this.textNegative = textNegative;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }
}
