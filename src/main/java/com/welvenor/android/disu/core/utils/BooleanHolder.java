package com.welvenor.android.disu.core.utils;

/**
 * A mutable boolean that lambdas can share.
 */
public class BooleanHolder {

    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
