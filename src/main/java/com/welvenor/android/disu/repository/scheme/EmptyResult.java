/*
 * A ResultData over EmptyData, where the no-argument constructor makes a success and the
 * error-list constructor makes a failure.
 */
package com.welvenor.android.disu.repository.scheme;

import java.util.List;

public class EmptyResult extends ResultData<EmptyData> {

    public EmptyResult() {
        super(new EmptyData());
    }

    public EmptyResult(final List<Error> errors) {
        super(errors);
    }
}
