package com.welvenor.android.disu.core.mvp;

/**
 * Use {@link BasePresenterNew} instead.
 */
@Deprecated
public interface BasePresenter<T> {

    /**
     * Hands the view over once. There is no matching detach call.
     */
    void init(T view);
}
