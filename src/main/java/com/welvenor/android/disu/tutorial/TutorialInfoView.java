/*
 * A vertical LinearLayout that shows a tutorial message, can add a pointer image above or below
 * it, and animates in and out. The constructor inflates the layout, measures the view, and builds
 * two reusable animator sets: a scale-and-rotation wobble for showing and an alpha fade for
 * hiding. setupPointerView places the pointer using the measured width, and setVisibilityAnimated
 * picks which set to play.
 */
package com.welvenor.android.disu.tutorial;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.EndAnimationAnimatorListener;

public class TutorialInfoView extends LinearLayout {

    /**
     * Durations set on the show and hide sets. A duration set on an AnimatorSet overrides the
     * durations of its child animators.
     */
    private static final int IN_ANIMATION_DURATION = 800;
    private static final int OUT_ANIMATION_DURATION = 300;

    @BindView(R.id.tv_tutorial_message)
    TextView tvTutorialMessage;

    private AnimatorSet inAnimatorSet;
    private AnimatorSet outAnimatorSet;
    private Drawable pointer;

    public TutorialInfoView(final Context context) {
        this(context, null);
    }

    public TutorialInfoView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TutorialInfoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.tutorial_layout, this, true);
        // measure(0, 0) uses UNSPECIFIED for both axes, which gives a wrap-content size.
        // setupPointerView later reads that size through getMeasuredWidth.
        measure(0, 0);
        setOrientation(VERTICAL);

        // In the layout editor nothing is bound, and the animator sets and pointer stay null.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            inAnimatorSet = new AnimatorSet();
            outAnimatorSet = new AnimatorSet();

            inAnimatorSet.setDuration(IN_ANIMATION_DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator());
            outAnimatorSet.setDuration(OUT_ANIMATION_DURATION)
                    .setInterpolator(new AccelerateInterpolator());

            // The keyframes are spread evenly over the 800 duration. Scale dips to 0.9, rises to
            // 1.1 and holds, then returns to 1.0, while rotation swings between -3 and 3 degrees.
            // Every track starts and ends at rest.
            inAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                            this,
                            "scaleX",
                            1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f
                    ),
                    ObjectAnimator.ofFloat(
                            this,
                            "scaleY",
                            1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f
                    ),
                    ObjectAnimator.ofFloat(
                            this,
                            "rotation",
                            0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f
                    )
            );

            outAnimatorSet.play(
                    ObjectAnimator.ofFloat(
                            this,
                            "alpha",
                            1.0f, 0.0f
                    )
            );

            // The field is still null during construction, so the default pointer is loaded here.
            // setPointerDrawable can replace it, and the new drawable affects only pointer views
            // created afterwards.
            if (pointer == null) {
                pointer = ContextCompat.getDrawable(context, R.drawable.tutorial_pointer);
            }
        }
    }

    public void setMessage(final String message) {
        tvTutorialMessage.setText(message);
    }

    public void setupPointerView(
            final Context context,
            final Position position,
            final float targetViewCenterXDelta) {

        final ImageView pointerView = new ImageView(context);
        pointerView.setImageDrawable(pointer);

        pointerView.measure(0, 0);
        // Integer division: a measured width of 301 gives 150, so the start x is -150, and the
        // pointer's x is -150 plus targetViewCenterXDelta.
        final float infoViewStartX = 0 - (getMeasuredWidth() / 2);

        pointerView.setX(infoViewStartX + targetViewCenterXDelta);

        // TOP inserts the pointer first and turned 180 degrees, so it sits above the message.
        // BOTTOM appends it below. UNDEFINED throws. Each call adds another ImageView and never
        // removes earlier ones.
        switch (position) {
            case TOP:
                pointerView.setRotation(180);
                addView(pointerView, 0);
                break;
            case BOTTOM:
                addView(pointerView);
                break;
            default:
                throw new IllegalArgumentException("Invalid argument position: " + position + ". Must be either 'Top' or 'Bottom'");
        }
    }

    public void setPointerDrawable(final Drawable drawable) {
        pointer = drawable;
    }

    /**
     * Does nothing if the view is already in the requested state. Hiding fades alpha to 0 over 300
     * ms and applies the visibility when the fade ends. Showing applies it at once with full alpha
     * and plays the wobble.
     */
    public void setVisibilityAnimated(final int visibility) {
        if (getVisibility() == visibility) {
            return;
        }

        if (visibility == INVISIBLE || visibility == GONE) {
            outAnimatorSet.addListener(new EndAnimationAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    TutorialInfoView.this.setVisibility(visibility);
                }
            });
            outAnimatorSet.start();
        } else if (visibility == VISIBLE) {
            // Alpha is restored first because a previous hide leaves it at 0.
            setAlpha(1f);
            setVisibility(visibility);
            inAnimatorSet.start();
        }
    }

    /**
     * Reports the set durations, 300 for hiding and 800 for showing, which callers can use to time
     * work after an animation.
     */
    public long getOutAnimationDuration() {
        return outAnimatorSet.getDuration();
    }

    public long getInAnimationDuration() {
        return inAnimatorSet.getDuration();
    }
}
