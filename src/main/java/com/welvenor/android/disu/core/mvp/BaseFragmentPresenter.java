/*
 * Deprecated presenter contract that adds two screen callbacks to the base init method.
 */
package com.welvenor.android.disu.core.mvp;

/**
 * Use {@link BasePresenterNew} instead.
 */
@Deprecated
public interface BaseFragmentPresenter<T> extends BasePresenter<T> {

    void onShowingScreen();

    void onLeavingScreen();
}
