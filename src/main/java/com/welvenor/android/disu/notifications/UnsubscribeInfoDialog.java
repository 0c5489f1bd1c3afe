/*
 * Shows an unsubscribe confirmation dialog with an optional message, an icon tinted in the accent
 * color and a "don't show again" checkbox. A caller creates it through getInstance and then
 * registers listeners. The close and confirm buttons forward to those listeners, and confirm
 * passes the checkbox state as read at the moment of the click.
 */
package com.welvenor.android.disu.notifications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.base.InfoDialogFragment;

public class UnsubscribeInfoDialog extends InfoDialogFragment {

    /**
     * Bundle key for the message, so the text survives fragment re-creation through the arguments.
     */
    private static final String EXTRA_MESSAGE = "extra_message";

    @BindView(R.id.tv_message)
    TextView message;

    @BindView(R.id.iv_icon)
    ImageView icon;

    @BindView(R.id.cb_dont_show_again)
    CheckBox dontShowAgain;

    /**
     * These start as the shared no-op listeners, so a click before a setter is called, or with no
     * setter at all, does nothing instead of failing.
     */
    private UnsubscribeListener unsubscribeListener = UnsubscribeListener.NULL_LISTENER;
    private CloseListener closeListener = CloseListener.NULL_LISTENER;

    public static UnsubscribeInfoDialog getInstance(String message) {
        UnsubscribeInfoDialog fragment = new UnsubscribeInfoDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the key, the message view keeps whatever text the layout gives it.
        if (getArguments().containsKey(EXTRA_MESSAGE)) {
            message.setText(getArguments().getString(EXTRA_MESSAGE));
        }
        FontUtils.setFont(dontShowAgain, FontUtils.getRobotoRegular());
        ColorUtils.setDrawableTint(icon.getDrawable(), ContextCompat.getColor(getContext(), R.color.accent));
    }

    @Override
    protected void injectDependencies() {

    }

    @OnClick(R.id.close)
    public void onClosePressed() {
        closeListener.onClosePressed();
    }

    @OnClick(R.id.btn_confirm)
    public void onUnsubscribePressed() {
        // The checkbox is read on each click, so the listener gets whatever state the user last
        // left it in.
        unsubscribeListener.onUnsubscribePressed(dontShowAgain.isChecked());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.unsubscribe_info_dialog;
    }

    /**
     * Replaces the default; pass NULL_LISTENER rather than null to stop receiving presses.
     */
    public void setUnsubscribeListener(@NonNull UnsubscribeListener unsubscribeListener) {
        this.unsubscribeListener = unsubscribeListener;
    }

    public void setCloseListener(@NonNull CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface UnsubscribeListener {
        UnsubscribeListener NULL_LISTENER = NullUnsubscribeListener.create();

        void onUnsubscribePressed(boolean dontShowAgain);
    }

    public interface CloseListener {
        CloseListener NULL_LISTENER = NullCloseListener.create();

        void onClosePressed();
    }

}
