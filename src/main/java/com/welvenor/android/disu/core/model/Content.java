/*
 * Base type for items that carry a numeric id and an ItemType.
 */
package com.welvenor.android.disu.core.model;

public abstract class Content {

    public abstract long getId();
    public abstract ItemType getType();
}
