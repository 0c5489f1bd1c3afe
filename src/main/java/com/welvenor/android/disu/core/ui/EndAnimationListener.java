package com.welvenor.android.disu.core.ui;

import android.view.animation.Animation;

/**
 * A view Animation listener for callers that only need the end of the animation.
 */
public abstract class EndAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
