/*
 * Connects the dialog's fields and click handlers to views in an inflated layout. The constructor
 * looks up the icon, message and checkbox by id and wires the close and confirm views to the
 * dialog's methods. It keeps those two views so unbind can detach them. Unbind reverses all of
 * this once and clears the target.
 */
package com.welvenor.android.disu.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class UnsubscribeInfoDialog_ViewBinding<T extends UnsubscribeInfoDialog> implements Unbinder {
  protected T target;

  private View view2131689933;

  private View view2131690032;

  @UiThread
  public UnsubscribeInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.dontShowAgain = Utils.findRequiredViewAsType(source, R.id.cb_dont_show_again, "field 'dontShowAgain'", CheckBox.class);
    // Each lookup fails if the layout lacks the id; the listener debounces quick repeated taps
    // before calling the dialog.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onUnsubscribePressed'");
    view2131690032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnsubscribePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.message = null;
    target.dontShowAgain = null;

    // Removing the listeners drops the reference to the dialog that they hold through target.
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131690032.setOnClickListener(null);
    view2131690032 = null;

    this.target = null;
  }
}
