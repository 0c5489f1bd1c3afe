/*
 * Immutable holder for one error's status, detail message, code and title, all strings stored
 * without checks, so any may be null.
 */
package com.welvenor.android.disu.repository.scheme;

public class Error {

    private final String status;
    private final String detailMessage;
    private final String code;
    private final String title;

    /**
     * The parameter order is status, detail, code, title, which differs from the getter order; all
     * four are Strings, so a swapped call still compiles.
     */
    public Error(final String status,
                 final String detailMessage,
                 final String code,
                 final String title) {
        this.status = status;
        this.detailMessage = detailMessage;
        this.code = code;
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
