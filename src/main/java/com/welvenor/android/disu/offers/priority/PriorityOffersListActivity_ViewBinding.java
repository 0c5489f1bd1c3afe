/*
 * Binds the activity's recycler view and routes clicks on the close button to onClosePressed.
 * unbind detaches the click handler and clears the references.
 */
package com.welvenor.android.disu.offers.priority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Binds the priority offers list and its close button to PriorityOffersListActivity.
 */
public class PriorityOffersListActivity_ViewBinding<T extends PriorityOffersListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View closeButtonView;

  @UiThread
  public PriorityOffersListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClosePressed'");
    closeButtonView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Without this, the button would keep calling onClosePressed on the unbound activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
