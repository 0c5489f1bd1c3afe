/*
 * ButterKnife view binding for the base widget's shared views: the swipe layout, its delete, check
 * and reactivate options, the right container, the checked overlay and the bottom divider.
 * Subclass bindings call this constructor first and call this unbind from their own.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.welvenor.android.disu.R;

public class ShoppingListItemWidget_ViewBinding<T extends ShoppingListItemWidget> implements Unbinder {
  /**
   * Protected so that subclass bindings can reach the target. A subclass must copy it before
   * calling super.unbind, which nulls it.
   */
  protected T target;

  @UiThread
  public ShoppingListItemWidget_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all seven views.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.swipeOptionDelete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'swipeOptionDelete'", FrameLayout.class);
    target.swipeOptionCheck = Utils.findRequiredViewAsType(source, R.id.fl_check, "field 'swipeOptionCheck'", FrameLayout.class);
    target.swipeOptionReactivate = Utils.findRequiredViewAsType(source, R.id.fl_reactivate, "field 'swipeOptionReactivate'", FrameLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", FrameLayout.class);
    target.flCheckedOverlay = Utils.findRequiredViewAsType(source, R.id.fl_checked_item_overlay, "field 'flCheckedOverlay'", FrameLayout.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout = null;
    target.swipeOptionDelete = null;
    target.swipeOptionCheck = null;
    target.swipeOptionReactivate = null;
    target.rightContainer = null;
    target.flCheckedOverlay = null;
    target.bottomDivider = null;

    // Clearing target is what marks this binding as already unbound.
    this.target = null;
  }
}
