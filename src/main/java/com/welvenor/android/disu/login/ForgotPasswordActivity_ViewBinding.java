/*
 * Binds ForgotPasswordActivity's views from an inflated layout: the constructor first lets the
 * dialog-activity binding do its part, then looks up each view by id, assigns it to the activity's
 * field and wires the restore button to onRestoreBtnPressed. unbind reverses this by clearing
 * those fields and detaching the click listener.
 */
package com.welvenor.android.disu.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.DialogActivity_ViewBinding;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.ui.widget.FontTextView;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> extends DialogActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the restore button.
   */
  private View view;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up untyped first so the same View can both be cast into the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_restore_password, "field 'btnRestorePassword' and method 'onRestoreBtnPressed'");
    target.btnRestorePassword = Utils.castView(view, R.id.btn_restore_password, "field 'btnRestorePassword'", Button.class);
    // Debouncing drops a click that follows too closely on a previous one, so a double tap does
    // not send two restore requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestoreBtnPressed();
      }
    });
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailInput'", FloatingTextInputWidget.class);
    target.tvRequestPasswordInitial = Utils.findRequiredViewAsType(source, R.id.tv_request_password_initial_instructions, "field 'tvRequestPasswordInitial'", FontTextView.class);
    target.tvRequestPasswordSuccess = Utils.findRequiredViewAsType(source, R.id.tv_request_password_success_instructions, "field 'tvRequestPasswordSuccess'", FontTextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'contentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs its own teardown.
    ForgotPasswordActivity target = (ForgotPasswordActivity) this.target;

    super.unbind();

    target.toolbar = null;
    target.progressBar = null;
    target.btnRestorePassword = null;
    target.emailInput = null;
    target.tvRequestPasswordInitial = null;
    target.tvRequestPasswordSuccess = null;
    target.contentContainer = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    view.setOnClickListener(null);
    view = null;
  }
}
