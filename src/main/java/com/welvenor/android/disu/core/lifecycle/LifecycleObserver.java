package com.welvenor.android.disu.core.lifecycle;

/**
 * This interface is our counterpart of Support libarary LifecycleObserver,
 * these are simple callbacks.
 */
public interface LifecycleObserver {

    /**
     * Called on onResume lifecycle
     */
    void onResume();

    /**
     * Called on onStop lifecycle
     */
    void onStop();

    /**
     * Called on onPause lifecycle
     */
    void onPause();

    /**
     * Called on onDestroy lifecycle
     */
    void onDestroy();
}
