/*
 * Describes one suggestion entry: an id, a label, an editable description, an int kind from
 * SuggestionType and an optional Content it came from. getType reports ItemType.SUGGESTION
 * whatever the kind is.
 */
package com.welvenor.android.disu.core.model;

import android.support.annotation.Nullable;

public final class Suggestion {

    /**
     * The kinds are int constants used as a marker annotation instead of an enum. UNKNOWN is -1,
     * so it never collides with the positive kinds 1 to 4.
     */
    public static @interface SuggestionType {
        int UNKNOWN = -1;
        int SEARCH = 1;
        int COMPANY = 2;
        int SHOPPING_CENTER = 3;
        int TOPIC = 4;
    }

    private final String id;
    @SuggestionType
    private final int suggestionType;
    private final String label;
    /**
     * This is the only non-final field, because setDescription may replace it after construction.
     */
    private String description;
    private final Content
            origin;

    public Suggestion(String id, String label, String description, @SuggestionType int suggestionType, @Nullable Content origin) {
        this.id = id;
        this.label = label;
        this.description = description;
        this.origin = origin;
        this.suggestionType = suggestionType;
    }

    public String getId() {
        return id;
    }

    public ItemType getType() {
        return ItemType.SUGGESTION;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Content getOrigin() {
        return origin;
    }

    @SuggestionType
    public int getSuggestionType() {
        return suggestionType;
    }
}
