/*
 * Wraps a numeric API status and a message, answering whether the status means deprecated or
 * unsupported.
 */
package com.welvenor.android.disu.core.model;

/**
 * Represents info about API version we are trying to access
 */
public class ApiVersionInfo {

    /**
     * Raw status codes; a status of 1, or any value other than 2 and 3, makes both isDeprecated
     * and isUnsupported return false.
     */
    private static final int SUPPORTED = 1;
    private static final int DEPRECATED = 2;
    private static final int UNSUPPORTED = 3;

    private final int status;
    private final String message;

    public ApiVersionInfo(final int status, final String message) {
        this.status = status;
        this.message = message;
    }

    public boolean isDeprecated() {
        return status == DEPRECATED;
    }

    public boolean isUnsupported() {
        return status == UNSUPPORTED;
    }

    public String getMessage() {
        return message;
    }
}
