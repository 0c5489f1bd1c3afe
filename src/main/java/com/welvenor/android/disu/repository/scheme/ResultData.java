/*
 * Holds a repository call's outcome as either success with data or failure with an error list. The
 * constructor chosen fixes the success flag, and no field changes afterwards.
 */
package com.welvenor.android.disu.repository.scheme;

import com.welvenor.android.disu.repository.DataRepository;

import java.util.List;

public class ResultData<T> {

    private final boolean success;
    private final List<Error> errors;
    private final T data;

    /**
     * Yields a failure with neither errors nor data, so isSuccess and hasErrors both return false.
     */
    public ResultData() {
        this.success = false;
        this.errors = null;
        this.data = null;
    }

    public ResultData(final T data) {
        this.success = true;
        this.data = data;
        this.errors = null;
    }

    public ResultData(final List<Error> errors) {
        this.success = false;
        this.errors = errors;
        this.data = null;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * A null list and an empty list both count as no errors, so a failure built with an empty list
     * reports false here.
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    /**
     * Passes the list straight on, null included, so the null and empty cases are left to
     * DataRepository.buildErrorMessageString.
     */
    public String getErrorMessage() {
        return DataRepository.buildErrorMessageString(errors);
    }

    public T getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }
}
