/*
 * Compound view made of a label and a subscribe button. It inflates its layout into itself, binds
 * the child views, and forwards clicks on either child to a listener, which defaults to a no-op.
 * The button shows subscribed or unsubscribed text and icon either immediately through
 * refreshSubscriptionState or at the midpoint of a short fade through changeSubscriptionState.
 */
package com.welvenor.android.disu.notifications;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;

public class SubscriptionSection extends LinearLayout {

    @BindView(R.id.subscription_label)
    View subscriptionLabel;

    @BindView(R.id.subscription_container)
    ViewGroup subscriptionContainer;

    @BindView(R.id.iv_subscription_button_icon)
    AppCompatImageView subscriptionIcon;

    @BindView(R.id.iv_subscription_button_text)
    TextView subscriptionText;

    /**
     * Defaults to the no-op listener, so the click handlers can call it without a null check until
     * setListener is used.
     */
    private Listener listener = Listener.NULL_LISTENER;

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public SubscriptionSection(final Context context) {
        super(context);
        initialize();
    }

    public SubscriptionSection(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SubscriptionSection(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout,
        // and ButterKnife.bind can only find them after this step.
        LayoutInflater.from(getContext()).inflate(R.layout.subscription_section_layout, this, true);
        ButterKnife.bind(this);
        // Lets children draw beyond this view's bounds and its padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setButtonBackgroundResource(final @DrawableRes int backgroundResId) {
        subscriptionContainer.setBackgroundResource(backgroundResId);
    }

    public void changeStateToDisabled() {
        // Disables only the button container; the text and icon keep their current state.
        subscriptionContainer.setEnabled(false);
    }

    @OnClick(R.id.subscription_container)
    public void onSubscriptionPressed() {
        listener.onSubscriptionPressed();
    }

    @OnClick(R.id.subscription_label)
    public void onSubscriptionLabelPressed() {
        listener.onSubscriptionLabelPressed();
    }

    public View getSubscriptionLabelView() {
        return subscriptionLabel;
    }

    /**
     * Swaps text and icon at once, without the animation used by changeSubscriptionState.
     */
    public void refreshSubscriptionState(final boolean isSubscribed) {
        updateTextAndIcon(isSubscribed);
    }

    public void changeSubscriptionState(final boolean isSubscribed) {
        // Fades from full opacity to 60% over 150 ms, then plays once in reverse, 300 ms in all.
        // onAnimationRepeat fires at the turning point, so text and icon change while faded and
        // then fade back in. The same Animation instance is started on both views.
        final Animation animation = new AlphaAnimation(1.0f, 0.6f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                updateTextAndIcon(isSubscribed);
            }
        });

        subscriptionText.startAnimation(animation);
        subscriptionIcon.startAnimation(animation);
    }

    private void updateTextAndIcon(final boolean isSubscribed) {
        setupSubscriptionButtonText(isSubscribed);
        setupSubscriptionButtonIcon(isSubscribed);
    }

    private void setupSubscriptionButtonText(final boolean isSubscribed) {
        subscriptionText.setText(getSubscriptionButtonText(isSubscribed));
    }

    private String getSubscriptionButtonText(final boolean isSubscribed) {
        return getContext().getString(isSubscribed
                ? R.string.main_facility_details_subscription_active_button_text
                : R.string.main_facility_details_subscription_inactive_button_text);
    }

    private void setupSubscriptionButtonIcon(final boolean isSubscribed) {
        subscriptionIcon.setImageResource(getSubscriptionButtonImageRes(isSubscribed));
    }

    /**
     * Subscribed shows the checked icon; otherwise the add icon is shown.
     */
    private @DrawableRes int getSubscriptionButtonImageRes(final boolean isSubscribed) {
        return isSubscribed
                ? R.drawable.ic_checked_subscription
                : R.drawable.ic_add;
    }

    public interface Listener {
        void onSubscriptionLabelPressed();
        void onSubscriptionPressed();

        /**
         * Shared no-op implementation used as the default listener.
         */
        Listener NULL_LISTENER = new Listener() {
            @Override
            public void onSubscriptionLabelPressed() {

            }

            @Override
            public void onSubscriptionPressed() {

            }
        };
    }
}
