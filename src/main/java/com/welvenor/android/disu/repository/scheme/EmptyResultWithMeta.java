/*
 * Like EmptyResult but also keeps a meta value, where success requires a meta and failure takes
 * only errors, leaving meta null.
 */
package com.welvenor.android.disu.repository.scheme;

import java.util.List;

public class EmptyResultWithMeta<M> extends ResultDataWithMeta<EmptyData, M> {

    public EmptyResultWithMeta(final M meta) {
        super(new EmptyData(), meta);
    }

    public EmptyResultWithMeta(final List<Error> errors) {
        super(errors);
    }
}
