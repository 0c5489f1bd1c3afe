package com.welvenor.android.disu.core.model;

/**
 * A page of static text (terms, imprint, ...): a title and HTML content.
 */
public class StaticPage {

    private final long id;
    private final String title;
    private final String content;

    public StaticPage(long id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
