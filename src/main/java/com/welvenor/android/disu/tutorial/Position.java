/*
 * Vertical placement of the tutorial info view around its target; getReversed swaps TOP and BOTTOM
 * and keeps UNDEFINED.
 */
package com.welvenor.android.disu.tutorial;

public enum Position {
    TOP, BOTTOM, UNDEFINED;

    public Position getReversed() {
        switch (this) {
            case TOP:
                return BOTTOM;
            case BOTTOM:
                return TOP;
        }

        return UNDEFINED;
    }
}
