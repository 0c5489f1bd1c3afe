package com.welvenor.android.disu.core.ui;

import android.animation.Animator;

/**
 * An Animator listener for callers that only need the end of the animation.
 */
public abstract class EndAnimationAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
