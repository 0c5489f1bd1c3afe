/*
 * Holds one shared constant, the default animation duration of 300.
 */
package com.welvenor.android.disu.core.ui;

public final class AnimationConstants {

    public static final int DEFAULT_ANIMATION_DURATION = 300;
}
