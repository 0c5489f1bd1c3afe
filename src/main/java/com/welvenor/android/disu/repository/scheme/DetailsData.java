/*
 * Pairs one content item of type T with its BaseDetailsMeta; both fields are public, final and set
 * unchecked in the constructor, so either may be null.
 */
package com.welvenor.android.disu.repository.scheme;

import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.repository.model.BaseDetailsMeta;

public class DetailsData<T extends Content> {

    public final T data;
    public final BaseDetailsMeta meta;

    public DetailsData(final T data, final BaseDetailsMeta meta) {
        this.data = data;
        this.meta = meta;
    }
}
