/*
 * Binds the close button of LoyaltyRewardOrderDialogFragment to its onOkayButtonPressed method and
 * undoes that binding in unbind. The button is kept in btnCloseView so that unbind can remove its
 * listener, and a second unbind throws because target is already null.
 */
package com.welvenor.android.disu.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class LoyaltyRewardOrderDialogFragment_ViewBinding<T extends LoyaltyRewardOrderDialogFragment> implements Unbinder {
  protected T target;

  private View btnCloseView;

  @UiThread
  public LoyaltyRewardOrderDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws at bind time if the layout has no btn_close, and the quoted text names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onOkayButtonPressed'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkayButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
