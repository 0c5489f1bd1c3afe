/*
 * Looks up a SubscriptionSection's child views in a source view, stores them in the section's
 * fields, and sends clicks on the container and label to the section's handlers. The constructor
 * does all the binding at once, and unbind undoes it exactly once.
 */
package com.welvenor.android.disu.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class SubscriptionSection_ViewBinding<T extends SubscriptionSection> implements Unbinder {
    protected T target;

    private View subscriptionContainerView;

    private View subscriptionLabelView;

    @UiThread
    public SubscriptionSection_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.subscription_container, "field 'subscriptionContainer' and method 'onSubscriptionPressed'");
        target.subscriptionContainer = Utils.castView(view, R.id.subscription_container, "field 'subscriptionContainer'", ViewGroup.class);
        // The container is kept here so unbind can later detach its listener.
        subscriptionContainerView = view;
        // Butterknife's debouncing listener filters out rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscriptionPressed();
            }
        });
        // The icon and text take no clicks, so they get no stored view and no listener.
        target.subscriptionIcon = Utils.findRequiredViewAsType(source, R.id.iv_subscription_button_icon, "field 'subscriptionIcon'", AppCompatImageView.class);
        target.subscriptionText = Utils.findRequiredViewAsType(source, R.id.iv_subscription_button_text, "field 'subscriptionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.subscription_label, "field 'subscriptionLabel' and method 'onSubscriptionLabelPressed'");
        target.subscriptionLabel = view;
        subscriptionLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscriptionLabelPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subscriptionContainer = null;
        target.subscriptionIcon = null;
        target.subscriptionText = null;
        target.subscriptionLabel = null;

        // Removing each listener stops the views from keeping the anonymous classes, and with them
        // the target, alive.
        subscriptionContainerView.setOnClickListener(null);
        subscriptionContainerView = null;

        subscriptionLabelView.setOnClickListener(null);
        subscriptionLabelView = null;
        this.target = null;
    }
}
