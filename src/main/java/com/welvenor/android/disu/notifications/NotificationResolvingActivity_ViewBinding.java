/*
 * Connects a NotificationResolvingActivity to its layout by looking up the view animator and the
 * retry button in the source view and routing retry clicks to the activity's onRetry; unbind
 * releases both, so the activity no longer holds these views.
 */
package com.welvenor.android.disu.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;

public class NotificationResolvingActivity_ViewBinding<T extends NotificationResolvingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the retry button.
   */
  private View view2131689721;

  @UiThread
  public NotificationResolvingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetry'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;

    view2131689721.setOnClickListener(null);
    view2131689721 = null;

    this.target = null;
  }
}
