package com.welvenor.android.disu.repository.scheme;

/**
 * Paging state of a list: the URL of the next page, unset on the last page.
 */
public class Pagination {

    private String nextUrl;

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public boolean hasMore() {
        return nextUrl != null && !nextUrl.trim().isEmpty();
    }
}
