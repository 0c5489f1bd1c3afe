package com.welvenor.android.disu.core.ui;

import android.animation.Animator;

/**
 * An Animator listener for callers that need the start and the end of the animation.
 */
public abstract class StartEndAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
