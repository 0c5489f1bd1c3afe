/*
 * Maps content type strings to constants, falling back to UNKNOWN and logging an error for strings
 * that match nothing.
 */
package com.welvenor.android.disu.core.model;

import timber.log.Timber;

public enum ItemType {
    OFFER("offer"),
    CATALOGUE("catalogue"),
    STORE("store"),
    /**
     * The external url type is keyed by the string "custom", not by its own name.
     */
    EXTERNAL_URL("custom"),
    PROMOTION("promotion"),
    TOPIC("topic"),
    SHOPPING_CENTER("shopping_center"),
    COMPANY("company"),
    IMAGE("image"),
    VIDEO("video"),
    CATALOGUES_PAGE("catalogues_page"),
    UNKNOWN(""),
    MARKER("marker"),
    MARKER_ITEM("marker_item"),
    NOTIFICATION("notification"),
    SHOPPING_LIST_OFFER("shopping_list_offer"),
    SHOPPING_LIST_GENERIC("shopping_list_generic"),
    SUGGESTION("suggestion");

    public final String value;

    ItemType(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case, so "OFFER" and "offer" both give OFFER; an empty string matches
     * UNKNOWN directly without logging, and value must not be null.
     */
    public static ItemType from(String value) {
        for (final ItemType itemType : ItemType.values()) {
            if (value.equalsIgnoreCase(itemType.value)) {
                return itemType;
            }
        }
        Timber.e("Unknown ItemType: %s", value);
        return ItemType.UNKNOWN;

    }

}
