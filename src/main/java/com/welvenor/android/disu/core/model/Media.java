/*
 * Base for gallery content that offers a thumbnail; two media are equal when both their type and
 * id match.
 */
package com.welvenor.android.disu.core.model;

public abstract class Media extends Content {

    public abstract String getThumbnail();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Media
                && getType().equals(((Media) obj).getType())
                && getId() == ((Media) obj).getId();
    }
}
