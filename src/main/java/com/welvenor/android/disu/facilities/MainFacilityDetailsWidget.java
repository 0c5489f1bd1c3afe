/*
 * Shows one facility's details: an info item, a subscription section, an address widget and a
 * working-hours list that expands and collapses with a height animation. The constructor inflates
 * the layout, binds the child views and, outside edit mode, injects Picasso and DeviceType, so
 * bindTo needs a running app. bindTo fills each child, and their callbacks all forward to one
 * Listener, which is a no-op until setListener replaces it. Today's working hours stay visible in
 * the outer container, while the other days go into an inner container that starts collapsed.
 */
package com.welvenor.android.disu.facilities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.WorkingHours;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.StartEndAnimationListener;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.notifications.SubscriptionSection;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MainFacilityDetailsWidget extends LinearLayout implements FacilityAddressWidget.Listener {

    @BindView(R.id.facility_info) FacilityInfoItemWidget facilityInfo;
    @BindView(R.id.subscription_section) SubscriptionSection subscriptionSection;
    @BindView(R.id.top_divider) View topDivider;
    @BindView(R.id.address_info) FacilityAddressWidget facilityAddressWidget;
    @BindView(R.id.working_hours_container) LinearLayout workingHoursContainer;
    /**
     * Holds every non-today working-hours row, and its visibility is the only expanded or
     * collapsed state that isExpanded and animateContainer read.
     */
    @BindView(R.id.expandable_content_container) LinearLayout expandableContainer;
    @BindView(R.id.iv_working_hours_expand) ImageView workingHoursExpandIcon;
    /**
     * Set only by the injection in the constructor, so in edit mode this and deviceType stay null.
     */
    @Inject Picasso picasso;
    @Inject DeviceType deviceType;

    /**
     * Starts as a no-op listener, so every forwarding method below can call it without a null
     * check, even before setListener.
     */
    private MainFacilityDetailsWidget.Listener listener = MainFacilityDetailsWidget.Listener.NULL_LISTENER;

    public MainFacilityDetailsWidget(Context context) {
        this(context, null);
    }

    public MainFacilityDetailsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainFacilityDetailsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, and ButterKnife.bind must run after it
        // because the bound ids live in that layout.
        LayoutInflater.from(context).inflate(R.layout.main_facility_details_widget, this, true);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            App.from(context).component().inject(this);
            if (deviceType.isTablet10()) {
                topDivider.setVisibility(GONE);
            }
        }
    }

    /**
     * Calls run in a fixed order: info, subscription, address, then working hours. Working-hours
     * rows are appended to the containers, and nothing here removes rows added by an earlier call.
     */
    public void bindTo(Facility facility, Location updatedLocation, boolean isSubscribed, Locale locale) {
        facilityInfo.bindTo(facility, updatedLocation, picasso, locale);
        setupSubscriptionSection(facility, isSubscribed);
        facilityAddressWidget.bindTo(facility, this);
        setupWorkingHoursContainer(facility.getWorkingHours());
    }

    private void setupSubscriptionSection(Facility facility, boolean isSubscribed) {
        // Sets the initial state before wiring the listener, so this update reports nothing to the
        // listener.
        refreshSubscriptionState(isSubscribed);
        subscriptionSection.setButtonBackgroundResource(getSubscriptionButtonBackground(facility));
        // Reads the listener field at click time rather than capturing it, so a later setListener
        // still receives these presses.
        subscriptionSection.setListener(new SubscriptionSection.Listener() {
            @Override
            public void onSubscriptionLabelPressed() {
                listener.onSubscriptionLabelPressed();
            }

            @Override
            public void onSubscriptionPressed() {
                listener.onSubscriptionPressed();
            }
        });
    }

    @DrawableRes
    private static int getSubscriptionButtonBackground(Facility facility) {
        return facility.isShoppingCenter() ? R.drawable.button_selector_shopping_center : R.drawable.button_selector;
    }

    public void setListener(@NonNull final Listener listener) {
        this.listener = listener;
    }

    /**
     * Clicks on the container and label ids bound here forward to the same listener methods as the
     * SubscriptionSection callbacks set in setupSubscriptionSection.
     */
    @OnClick(R.id.subscription_container)
    public void onSubscriptionPressed() {
        listener.onSubscriptionPressed();
    }

    @OnClick(R.id.subscription_label)
    public void onSubscriptionLabelPressed() {
        listener.onSubscriptionLabelPressed();
    }

    public View getSubscriptionLabelView() {
        return subscriptionSection.getSubscriptionLabelView();
    }

    public void refreshSubscriptionState(final boolean isSubscribed) {
        subscriptionSection.refreshSubscriptionState(isSubscribed);
    }

    public void changeSubscriptionState(final boolean isSubscribed) {
        subscriptionSection.changeSubscriptionState(isSubscribed);
    }

    @Override
    public void onAddressPressed() {
        listener.onAddressPressed();
    }

    @Override
    public void onShowOnMapsPressed() {
        listener.onShowOnMapsPressed();
    }

    @Override
    public void onShoppingCenterInfoPressed() {
        listener.onShoppingCenterInfoPressed();
    }

    /**
     * A null or empty list hides the whole working-hours block and returns before setDefaultSetup,
     * so the expand icon keeps its layout tint and rotation.
     */
    private void setupWorkingHoursContainer(List<WorkingHours> workingHours) {
        if (workingHours == null || workingHours.isEmpty()) {
            workingHoursContainer.setVisibility(GONE);
            return;
        }
        ColorUtils.setDrawableTint(workingHoursExpandIcon.getDrawable(), ContextCompat.getColor(getContext(), R.color.primary_text_dark));
        for (WorkingHours hours : workingHours) {
            // Inflates the row without attaching it, so the code below can choose which container
            // and position receive it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.working_hours_list_item, workingHoursContainer, false);
            FontTextView lblWorkingHoursName = ButterKnife.findById(view, R.id.lbl_working_hours_name);
            lblWorkingHoursName.setText(hours.getName());
            FontTextView tvWorkingHoursInterval = ButterKnife.findById(view, R.id.tv_working_hours_interval);
            tvWorkingHoursInterval.setText(hours.getFormattedWorkingIntervals());
            // Closed days get the Roboto Medium font across the whole row.
            if (hours.isClosed()) {
                FontUtils.setFont(view, FontUtils.getRobotoMedium());
            }
            if (hours.isToday()) {
                // Today's entry stays visible above the collapsible list
                lblWorkingHoursName.setText(R.string.store_activity_working_hours_lbl_today);
                // Inserts the row after the container's first child. If several entries are marked
                // today, each one goes in at position 1, so later ones appear above earlier ones.
                workingHoursContainer.addView(view, 1);
            } else {
                expandableContainer.addView(view);
            }
        }
        // Every row is added before the inner container is hidden. A rotation of 180 marks the
        // collapsed state, and toggleExpandIcon turns it back to 0 on expanding.
        setDefaultSetup();
    }

    private void setDefaultSetup() {
        expandableContainer.setVisibility(GONE);
        workingHoursExpandIcon.setRotation(180);
    }

    @OnClick(R.id.working_hours_container)
    public void onWorkingHoursPressed() {
        // Notifies the listener only on a collapsed-to-expanded press, before the animation
        // starts. Collapsing notifies nothing.
        if (!isExpanded()) {
            listener.onWorkingHoursExpanded();
        }
        toggleWorkingHours();
    }

    private boolean isExpanded() {
        return expandableContainer.getVisibility() == VISIBLE;
    }

    public void toggleWorkingHours() {
        // Passing 0 as the height spec means UNSPECIFIED, so the rows report their full height at
        // this widget's width, even while the container is GONE. If this widget has not been
        // measured yet, the width is 0.
        expandableContainer.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY), 0);
        animateContainer(expandableContainer, expandableContainer.getMeasuredHeight(), 300);
    }

    private void animateContainer(final View view, final int maxHeight, int animDuration) {
        // Picks the direction from the current visibility. For example, with a collapsed container
        // that measures 240 px, the animation runs from 0 to 240 and ends VISIBLE. Expanded, it
        // runs from 240 to 0 and ends GONE.
        final boolean isExpanded = view.getVisibility() == VISIBLE;
        final int visibility = isExpanded ? GONE : VISIBLE;
        // On collapse the start height is the measured height that toggleWorkingHours has just
        // computed, not the height in the layout params.
        final int startValue = isExpanded ? view.getMeasuredHeight() : 0;
        final int endValue = isExpanded ? 0 : maxHeight;
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(updatedAnimator -> {
            int val = (Integer) updatedAnimator.getAnimatedValue();
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Writes each frame's value as a fixed pixel height. After the animation the params
            // keep 0 or the full height rather than a wrap setting.
            layoutParams.height = val;
            view.setLayoutParams(layoutParams);
        });

        animator.addListener(new StartEndAnimationListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Makes the view visible at the start, so the frames of an expansion are drawn
                // while the height grows from 0.
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                view.setVisibility(visibility);
            }
        });
        animator.setDuration(animDuration);
        animator.start();
        // Starts the icon rotation alongside the height animation, with the same 300 ms duration.
        toggleExpandIcon(isExpanded);
    }

    private void toggleExpandIcon(boolean isExpanded) {
        workingHoursExpandIcon
            .animate()
            .rotation(isExpanded ? 180 : 0)
            .setDuration(300)
            .start();
    }

    public interface Listener {
        void onSubscriptionPressed();

        void onSubscriptionLabelPressed();

        void onAddressPressed();

        void onShowOnMapsPressed();

        void onShoppingCenterInfoPressed();

        void onWorkingHoursExpanded();

        /**
         * Shared no-op implementation that serves as the default listener.
         */
        Listener NULL_LISTENER = new Listener() {
            @Override
            public void onSubscriptionPressed() {
            }

            @Override
            public void onSubscriptionLabelPressed() {
            }

            @Override
            public void onAddressPressed() {
            }

            @Override
            public void onShowOnMapsPressed() {
            }

            @Override
            public void onShoppingCenterInfoPressed() {
            }

            @Override
            public void onWorkingHoursExpanded() {
            }
        };
    }
}
