package com.welvenor.android.disu.core.mvp;

/**
 * A presenter that follows the lifecycle of the screen it is bound to (BaseActivity.bindPresenter).
 */
public interface LifecyclePresenter<V> extends BasePresenter<V> {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
