/*
 * ButterKnife binding for LoyaltyRewardActivity, created when ButterKnife.bind(this) runs in
 * onCreate. The constructor looks up the seven @BindView fields in the source view and attaches
 * debounced click listeners for the order and cancel buttons. unbind reverses every step and may
 * run only once.
 */
package com.welvenor.android.disu.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.user.AddressFormWidget;

public class LoyaltyRewardActivity_ViewBinding<T extends LoyaltyRewardActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View btnOrderNowView;

  private View tvCancelView;

  @UiThread
  public LoyaltyRewardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field that failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.addressFormWidget = Utils.findRequiredViewAsType(source, R.id.address_form_view, "field 'addressFormWidget'", AddressFormWidget.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", FloatingTextInputWidget.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", FloatingTextInputWidget.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_order_now, "method 'onOrderNowButtonPressed'");
    btnOrderNowView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // call onOrderNowButtonPressed twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNowButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelPressed'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.contentContainer = null;
    target.tvPrice = null;
    target.addressFormWidget = null;
    target.etFirstName = null;
    target.etLastName = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // references.
    btnOrderNowView.setOnClickListener(null);
    btnOrderNowView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
