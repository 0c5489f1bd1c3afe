/*
 * Keeps a list and its Pagination together. A caller asks hasMore and getNextUrl, fetches the next
 * page, appends its items with addData and records the new link with setPagination.
 */
package com.welvenor.android.disu.repository.scheme;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list with the link to the next page. Later pages are appended with addData.
 */
public class ContentListData<T> {

    private Pagination pagination;
    private List<T> data;

    public ContentListData() {
        // The default is an empty mutable list and a Pagination with no next URL, so hasMore is
        // false and addData works at once.
        this(new Pagination(), new ArrayList<>());
    }

    public ContentListData(Pagination pagination, List<T> data) {
        this.pagination = pagination;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Appends into the held list. It throws if data was set to null or to a list that cannot grow,
     * or if moreData is null.
     */
    public void addData(List<T> moreData) {
        data.addAll(moreData);
    }

    public boolean hasData() {
        return data != null && !data.isEmpty();
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * A null pagination counts as no more pages.
     */
    public boolean hasMore() {
        return pagination != null && pagination.hasMore();
    }

    public String getNextUrl() {
        return pagination != null ? pagination.getNextUrl() : null;
    }
}
