/*
 * Connects a LoyaltyRewardItem to the views inside its layout. The constructor looks up each
 * required child by id, casts it to its field's type and stores it on the target, then attaches
 * click listeners that forward to the target's onItemClicked and onTogglePressed. The three
 * clickable views are kept in private fields so that unbind can detach their listeners later.
 * unbind may run only once after construction: it clears the target's view fields, the listeners
 * and the target reference, and a second call throws.
 */
package com.welvenor.android.disu.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class LoyaltyRewardItem_ViewBinding<T extends LoyaltyRewardItem> implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a repeated unbind is detected.
   */
  protected T target;

  private View btnOrderNowView;

  private View btnCancelView;

  private View llVisibleContentContainerView;

  @UiThread
  public LoyaltyRewardItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has the wrong type, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.expandableContentContainer = Utils.findRequiredView(source, R.id.ll_expandable_content_container, "field 'expandableContentContainer'");
    target.benefitsContainer = Utils.findRequiredViewAsType(source, R.id.benefits_container, "field 'benefitsContainer'", LoyaltyRewardBenefitsViewGroup.class);
    // This view is looked up once and serves both as the btnOrderNow field and as a click source,
    // which is why the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_order_now, "field 'btnOrderNow' and method 'onItemClicked'");
    target.btnOrderNow = Utils.castView(view, R.id.btn_order_now, "field 'btnOrderNow'", Button.class);
    btnOrderNowView = view;
    // A debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // rapid double tap calls onItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    target.tvOrderRestriction = Utils.findRequiredViewAsType(source, R.id.tv_order_restriction, "field 'tvOrderRestriction'", TextView.class);
    // The toggle button has no field, only a click binding. It shares onTogglePressed with the
    // title container.
    view = Utils.findRequiredView(source, R.id.btn_toggle_expand, "method 'onTogglePressed'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed();
      }
    });
    // Tapping either the toggle button or the title row calls onTogglePressed, so both routes
    // expand or collapse the item in the same way.
    view = Utils.findRequiredView(source, R.id.ll_title_container, "method 'onTogglePressed'");
    llVisibleContentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the same views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.expandableContentContainer = null;
    target.benefitsContainer = null;
    target.btnOrderNow = null;
    target.tvOrderRestriction = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture target.
    btnOrderNowView.setOnClickListener(null);
    btnOrderNowView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llVisibleContentContainerView.setOnClickListener(null);
    llVisibleContentContainerView = null;

    this.target = null;
  }
}
