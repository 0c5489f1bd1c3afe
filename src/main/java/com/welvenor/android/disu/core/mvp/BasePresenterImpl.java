package com.welvenor.android.disu.core.mvp;

/**
 * Use {@link BasePresenterNew} instead.
 */
@Deprecated
public class BasePresenterImpl<T> implements BasePresenter<T> {

    /**
     * No-op default. The view passed in is never stored.
     */
    @Override public void init(T view) {
    }
}
