package com.welvenor.android.kerber;

/**
 * Result callback that delivers typed data on success and parsed Errors on failure.
 */
public interface KerberCallback<T> {

    /**
     * A raw-typed no-op for EmptyData results, usable when a caller needs no outcome.
     */
    KerberCallback NULL_CALLBACK = new KerberCallback<EmptyData>() {
        @Override
        public void onSuccess(EmptyData data) {
        }

        @Override
        public void onFailure(Errors errors) {
        }
    };

    void onSuccess(T data);

    void onFailure(Errors errors);
}
