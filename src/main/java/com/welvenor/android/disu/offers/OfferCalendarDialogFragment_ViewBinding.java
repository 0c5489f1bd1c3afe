/*
 * Binds the calendar dialog's checkbox and icon fields, and wires its close and add-to-calendar
 * buttons to the fragment's handlers. unbind() clears the fields and listeners once.
 */
package com.welvenor.android.disu.offers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class OfferCalendarDialogFragment_ViewBinding<T extends OfferCalendarDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The two buttons have no fields on the fragment. They are kept here only so unbind() can detach
   * their listeners.
   */
  private View ibtnCloseView;

  private View btnAddToCalendarView;

  @UiThread
  public OfferCalendarDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cbDontShowAgain = Utils.findRequiredViewAsType(source, R.id.cb_dont_show_again, "field 'cbDontShowAgain'", CheckBox.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", AppCompatImageView.class);
    // The close button is only a click source, so it is found as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'onClosePressed'");
    ibtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_to_calendar, "method 'onAddToCalendarPressed'");
    btnAddToCalendarView = view;
    // Also debounced, so a double tap reaches onAddToCalendarPressed once instead of saving the
    // preference and notifying the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCalendarPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time hits this null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbDontShowAgain = null;
    target.icon = null;

    ibtnCloseView.setOnClickListener(null);
    ibtnCloseView = null;

    btnAddToCalendarView.setOnClickListener(null);
    btnAddToCalendarView = null;

    this.target = null;
  }
}
