/*
 * One-method startup hook; NONE is a lambda whose init does nothing.
 */
package com.welvenor.android.disu;

public interface FrameworkInitializer {
    void init();

    FrameworkInitializer NONE = () -> {
        //NOOP
    };
}
