/*
 * Connects the marker items dialog's layout to the fragment. The constructor looks up each
 * required view in source, stores it in the target's fields and wires two click listeners; unbind
 * undoes all of it and clears target. One binding allows one unbind; a second unbind throws.
 */
package com.welvenor.android.disu.catalogues.markers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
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
 * Binds the marker items dialog's views to MarkerItemsDialogFragment, the close button to
 * onClosePressed and the error layout's retry button to onRetryPressed.
 */
public class MarkerItemsDialogFragment_ViewBinding<T extends MarkerItemsDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the close button's click listener.
   */
  private View closeBtnView;

  /**
   * The retry button has no field on the fragment, so this is the only reference through which
   * unbind can reach it.
   */
  private View retryButtonView;

  @UiThread
  public MarkerItemsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view has another type;
    // the quoted field name goes into the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'closeBtn' and method 'onClosePressed'");
    target.closeBtn = Utils.castView(view, R.id.ib_close, "field 'closeBtn'", AppCompatImageButton.class);
    closeBtnView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so one
    // burst of taps runs onClosePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryPressed'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.closeBtn = null;
    target.contentContainer = null;
    target.viewAnimator = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that capture target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    this.target = null;
  }
}
