/*
 * Binds ShoppingCenterActivity's views by id on construction and clears them in unbind(). The
 * retry button is kept so unbind can remove its listener. Each lookup is required and throws if
 * the id is absent from the layout or the view has the wrong type.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;

/**
 * Looks up the activity's views and wires the retry button to onRetryPressed.
 */
public class ShoppingCenterActivity_ViewBinding<T extends ShoppingCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind() can detach the click listener from the same view.
   */
  private View viewRetry;

  @UiThread
  public ShoppingCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryPressed'");
    viewRetry = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the next
    // main-thread message, so a quick double tap reaches onRetryPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.viewAnimator = null;
    target.recyclerView = null;
    target.contentContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewRetry.setOnClickListener(null);
    viewRetry = null;

    this.target = null;
  }
}
