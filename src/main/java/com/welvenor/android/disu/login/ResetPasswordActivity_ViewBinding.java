/*
 * ButterKnife binding for the reset-password screen. The constructor looks up each view by id in
 * the source view and stores it in the activity's fields. It also wires the reset button so a
 * click calls the activity's onResetPasswordPressed. unbind reverses this by clearing the fields
 * and the click listener, and it must come after the constructor, since it relies on the button
 * view stored there.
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

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> extends DialogActivity_ViewBinding<T> {
    /**
     * Kept apart from target.btnResetPassword so unbind can remove the listener even after the
     * target field has been nulled.
     */
    private View btnResetPasswordView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each required lookup throws if the id is missing from the layout or has another type, so
        // a layout change fails here at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.passwordField = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordField'", FloatingTextInputWidget.class);
        target.passwordConfirmField = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'passwordConfirmField'", FloatingTextInputWidget.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'onResetPasswordPressed'");
        target.btnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
        btnResetPasswordView = view;
        // The debouncing listener drops further clicks that arrive right after one already
        // handled, so a quick double tap does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetPasswordPressed();
            }
        });
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'contentContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can still be
        // cleared whatever the superclass does with its own reference.
        T target = this.target;

        super.unbind();

        target.toolbar = null;
        target.progressBar = null;
        target.passwordField = null;
        target.passwordConfirmField = null;
        target.btnResetPassword = null;
        target.contentContainer = null;

        // Call unbind once only: after this line the stored view is null, so a second call would
        // throw here.
        btnResetPasswordView.setOnClickListener(null);
        btnResetPasswordView = null;
    }
}
