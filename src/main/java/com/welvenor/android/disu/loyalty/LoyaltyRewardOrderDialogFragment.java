/*
 * Shows a confirmation dialog after a reward order and reports through a CloseListener whether it
 * was closed with the close button. The button sets accepted before dismissing, and onDismiss then
 * passes that flag on, so closing by any other route reports false.
 */
package com.welvenor.android.disu.loyalty;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.BaseDialogFragment;

public class LoyaltyRewardOrderDialogFragment extends BaseDialogFragment {
    private CloseListener listener;
    /**
     * Starts false and is set true only in onOkayButtonPressed.
     */
    private boolean accepted = false;

    /**
     * Takes no arguments, so the close listener has to be supplied afterwards through
     * setCloseListener.
     */
    public static LoyaltyRewardOrderDialogFragment getInstance() {
        return new LoyaltyRewardOrderDialogFragment();
    }

    @Override protected void injectDependencies() {

    }

    @Override public int getLayoutResId() {
        return R.layout.loyalty_reward_order_dialog_fragment;
    }

    @OnClick(R.id.btn_close) public void onOkayButtonPressed() {
        // accepted is set before dismiss because dismiss leads to onDismiss, which reads the flag.
        accepted = true;
        dismiss();
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is called without a null check, so setCloseListener must run before the
        // dialog can close; NULL_LISTENER serves callers that want no callback.
        listener.onDialogClosed(accepted);
    }

    public void setCloseListener(@NonNull CloseListener listener) {
        this.listener = listener;
    }

    public interface CloseListener {
        /**
         * A no-op listener that callers can pass when they do not need the result.
         */
        CloseListener NULL_LISTENER = accepted -> {
        };

        void onDialogClosed(final boolean accepted);
    }
}
