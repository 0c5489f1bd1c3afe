/*
 * Assigns the fragment's icon field and connects btn_confirm to onConfirmPressed through a
 * debouncing click listener when constructed; unbind clears the icon, removes that listener and
 * drops the target, in that order.
 */
package com.welvenor.android.disu.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Looks up the dialog's icon and wires the confirm button to onConfirmPressed.
 */
public class LocationPermissionInfoFragment_ViewBinding<T extends LocationPermissionInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Remembered so unbind can detach the listener from the same view.
   */
  private View viewConfirm;

  @UiThread
  public LocationPermissionInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmPressed'");
    viewConfirm = view;
    // Debouncing filters out a quick second tap, so onConfirmPressed does not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;

    // Removing the listener ends its hold on the fragment captured at construction.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
