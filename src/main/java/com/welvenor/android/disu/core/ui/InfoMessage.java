/*
 * Holds the text, optional icon resource, action label, action listener and display duration of
 * one snackbar message, and can only be created through its Builder. The Builder starts with a
 * logging default listener and a 3000 ms duration and rejects blank text when build is called. The
 * package-private getters supply these values to InfoMessageUtils.
 */
package com.welvenor.android.disu.core.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.android.disu.core.utils.Strings;

import timber.log.Timber;

public class InfoMessage {

    private static final int DEFAULT_DURATION = 3000;

    private String text;
    @DrawableRes
    @Nullable
    private Integer imageResId;
    private String actionText;

    private View.OnClickListener actionClickListener = NULL_LISTENER;
    /**
     * Default action that only logs the press, so a message without its own listener still has a
     * clickable action. The field is public and not final, so reassigning it changes the default
     * for Builders created afterwards.
     */
    public static View.OnClickListener NULL_LISTENER = v -> Timber.d("On info message action pressed!");

    private int duration = DEFAULT_DURATION;

    private InfoMessage(@NonNull String text,
                        @NonNull String actionText,
                        @DrawableRes @Nullable Integer imageResId,
                        @NonNull View.OnClickListener actionClickListener,
                        int duration) {
        this.text = text;
        this.actionText = actionText;
        this.imageResId = imageResId;
        this.actionClickListener = actionClickListener;
        this.duration = duration;
    }

    public String getText() {
        return text;
    }

    Integer getImageResId() {
        return imageResId;
    }

    public int getDuration() {
        return duration;
    }

    String getActionText() {
        return actionText;
    }

    View.OnClickListener getActionClickListener() {
        return actionClickListener;
    }

    public static class Builder {

        private String text;

        @DrawableRes
        @Nullable
        private Integer imageResId;

        private String actionText;

        private View.OnClickListener actionClickListener = NULL_LISTENER;

        private int duration = DEFAULT_DURATION;

        public Builder(@NonNull String text) {
            this.text = text;
        }

        public Builder setImage(@DrawableRes @Nullable Integer imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder setActionText(@NonNull String actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setActionClickListener(@NonNull View.OnClickListener listener) {
            this.actionClickListener = listener;
            return this;
        }

        /**
         * Throws IllegalArgumentException when the text is blank. The icon and action text stay
         * null if they were never set.
         */
        public InfoMessage build() {
            if (Strings.isBlank(this.text)) {
                throw new IllegalArgumentException("Provided text invalid: " + this.text);
            }

            return new InfoMessage(text, actionText, imageResId, actionClickListener, duration);
        }
    }
}
