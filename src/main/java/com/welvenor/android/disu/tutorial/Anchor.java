/*
 * Anchor choices stored in a Tutorial; the builder turns a null anchor into UNDEFINED.
 */
package com.welvenor.android.disu.tutorial;

public enum Anchor {
    START,
    MIDDLE,
    END,
    UNDEFINED
}
