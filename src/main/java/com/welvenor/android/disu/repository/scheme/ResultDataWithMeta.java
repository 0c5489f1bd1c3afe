/*
 * Adds a meta value of type M to ResultData that is set only on success; after the error
 * constructor, getMeta returns null.
 */
package com.welvenor.android.disu.repository.scheme;

import java.util.List;

public class ResultDataWithMeta<T, M> extends ResultData<T> {

    private final M meta;

    public ResultDataWithMeta(final T data, final M meta) {
        super(data);
        this.meta = meta;
    }

    public ResultDataWithMeta(final List<Error> errors) {
        super(errors);
        this.meta = null;
    }

    public M getMeta() {
        return meta;
    }
}
