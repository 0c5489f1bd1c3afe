package com.welvenor.android.disu.core.mvp;

/**
 * No-op lifecycle callbacks, so that a presenter overrides only the ones it needs.
 */
@SuppressWarnings("deprecation")
public class BaseLifecyclePresenterImpl<V> extends BasePresenterImpl<V> implements LifecyclePresenter<V> {

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
