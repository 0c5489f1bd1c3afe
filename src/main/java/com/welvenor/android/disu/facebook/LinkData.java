/*
 * Holds one possibly null target Uri that cannot be reassigned after construction.
 */
package com.welvenor.android.disu.facebook;

import android.net.Uri;
import android.support.annotation.Nullable;

class LinkData {
    private final Uri uri;

    LinkData(@Nullable Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
