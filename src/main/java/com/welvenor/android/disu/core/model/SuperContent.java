/*
 * Contract for displayable content items, exposing an id, item type, text, optional flag text and
 * image URL.
 */
package com.welvenor.android.disu.core.model;

public interface SuperContent {

    long getId();

    ItemType getType();

    String getText();

    String getFlagText();

    boolean hasFlag();

    String getImageUrl();
}
