/*
 * Holds the settings for one tutorial step: the target view, optional highlighting with a drawable
 * and a background color, the info view to show, its anchor, position and vertical margin, and
 * three listeners. Instances come only from Builder.build because the constructor is private, and
 * build rejects a null target and fills in defaults. Most getters are package-private. Only
 * getPosition and setPosition are public, and position is the one field that can change after
 * building.
 */
package com.welvenor.android.disu.tutorial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welvenor.android.disu.R;

public class Tutorial {
    private View targetView;
    /**
     * When true, build makes sure highlightDrawable is non-null and that the background color is
     * nonzero.
     */
    private boolean highlightTargetView;
    private Drawable highlightDrawable;
    private TutorialInfoView infoView;
    private int backgroundColor; // background covering whole screen
    private Anchor anchor;
    private Position position;
    /**
     * Never 0 once built, because build turns 0 into 5.
     */
    private int infoViewVerticalMargin;
    private TutorialView.TutorialShownListener tutorialShownListener;
    private View.OnClickListener backgroundClickListener;
    private TutorialView.TargetViewClickListener targetViewClickListener;

    private Tutorial(
            View targetView,
            boolean highlightTargetView,
            Drawable drawable,
            TutorialInfoView infoView,
            int backgroundColor,
            Anchor anchor,
            Position position,
            int infoViewVerticalMargin,
            View.OnClickListener backgroundClickListener,
            TutorialView.TargetViewClickListener targetViewClickListener,
            TutorialView.TutorialShownListener tutorialShownListener) {
        this.targetView = targetView;
        this.highlightTargetView = highlightTargetView;
        this.highlightDrawable = drawable;
        this.infoView = infoView;
        this.backgroundColor = backgroundColor;
        this.anchor = anchor;
        this.position = position;
        this.infoViewVerticalMargin = infoViewVerticalMargin;
        this.backgroundClickListener = backgroundClickListener;
        this.targetViewClickListener = targetViewClickListener;
        this.tutorialShownListener = tutorialShownListener;
    }

    TutorialInfoView getTutorialInfoView() {
        return infoView;
    }

    Drawable getHighlightDrawable() {
        return highlightDrawable;
    }

    int getTutorialBackgroundColor() {
        return backgroundColor;
    }

    public Position getPosition() {
        return position;
    }

    Anchor getAnchor() {
        return anchor;
    }

    View getTargetView() {
        return targetView;
    }

    int getInfoViewVerticalMargin() {
        return infoViewVerticalMargin;
    }

    View.OnClickListener getBackgroundClickListener() {
        return backgroundClickListener;
    }

    TutorialView.TargetViewClickListener getTargetViewClickListener() {
        return targetViewClickListener;
    }

    boolean shouldHighlightTargetView() {
        return highlightTargetView;
    }

    /**
     * Changes the placement after build. It takes null as given, unlike build, which replaces a
     * null position with UNDEFINED.
     */
    public void setPosition(Position position) {
        this.position = position;
    }

    TutorialView.TutorialShownListener getTutorialShownListener() {
        return tutorialShownListener;
    }

    /**
     * Gathers settings through chained setters. The context is used only in build, to load the
     * default highlight drawable. Position and anchor start as UNDEFINED, and highlighting starts
     * off.
     */
    public static class Builder {

        private int backgroundColor;
        private boolean shouldHighlightTargetView = false;
        private Drawable highlightDrawable;
        private View targetView;
        private int infoViewVerticalMargin;
        private TutorialView.TargetViewClickListener targetViewClickListener;
        private View.OnClickListener backgroundListener;
        private TutorialInfoView infoView;
        private TutorialView.TutorialShownListener tutorialShownListener;
        private Position position = Position.UNDEFINED;
        private Anchor anchor = Anchor.UNDEFINED;
        private Context context;

        /**
         * A null targetView is accepted here and rejected later in build.
         */
        public Builder(Context context, View targetView) {
            this.context = context;
            this.targetView = targetView;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setHighlightDrawable(Drawable highlightDrawable) {
            this.highlightDrawable = highlightDrawable;
            return this;
        }

        public Builder setInfoView(TutorialInfoView tutorialInfoView) {
            this.infoView = tutorialInfoView;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public Builder setAnchor(Anchor anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setInfoViewVerticalMargin(int verticalOffset) {
            this.infoViewVerticalMargin = verticalOffset;
            return this;
        }

        public Builder setBackgroundClickListener(View.OnClickListener listener) {
            backgroundListener = listener;
            return this;
        }

        public Builder setTargetViewClickListener(TutorialView.TargetViewClickListener listener) {
            targetViewClickListener = listener;
            return this;
        }

        public Builder setTargetViewHighlightingEnabled(boolean shouldHighlight) {
            this.shouldHighlightTargetView = shouldHighlight;
            return this;
        }

        public Builder setTutorialShownListener(TutorialView.TutorialShownListener tutorialShownListener) {
            this.tutorialShownListener = tutorialShownListener;
            return this;
        }

        public Tutorial build() {
            // The target is the only required setting; without it build throws
            // IllegalArgumentException.
            if (targetView == null) {
                throw new IllegalArgumentException(
                        "Target view is null. You must provide a valid target view.");
            }

            // Defaults are applied only when highlighting is on. With it off, a null drawable and
            // a zero background color are passed through unchanged.
            if (shouldHighlightTargetView) {
                if (highlightDrawable == null) {
                    // The context is read only on this path, so a null context fails only when
                    // highlighting is on and no drawable was given.
                    highlightDrawable = context.getResources().getDrawable(R.drawable.highlight_drawable);
                }

                // Zero counts as unset, so an explicit fully transparent 0 is replaced too.
                // argb(128, 0, 0, 0) is half-opaque black, 0x80000000.
                if (backgroundColor == 0) {
                    backgroundColor = Color.argb(128, 0, 0, 0);
                }
            }

            // The setters accept null, and these checks turn it back into UNDEFINED.
            if (anchor == null) {
                anchor = Anchor.UNDEFINED;
            }

            if (position == null) {
                position = Position.UNDEFINED;
            }

            // 0 counts as unset, so a margin of 0 cannot be kept and becomes 5. Negative values
            // pass through.
            if (infoViewVerticalMargin == 0) {
                infoViewVerticalMargin = 5;
            }

            return new Tutorial(targetView,
                    shouldHighlightTargetView,
                    highlightDrawable,
                    infoView,
                    backgroundColor,
                    anchor,
                    position,
                    infoViewVerticalMargin,
                    backgroundListener,
                    targetViewClickListener,
                    tutorialShownListener);
        }
    }
}
