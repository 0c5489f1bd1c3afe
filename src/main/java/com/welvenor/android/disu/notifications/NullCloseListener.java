/*
 * Provides one shared close listener that does nothing, used as the dialog's default so a close
 * click before a real listener is set is harmless.
 */
package com.welvenor.android.disu.notifications;

final class NullCloseListener implements UnsubscribeInfoDialog.CloseListener {
    private static final NullCloseListener instance = new NullCloseListener();

    public static UnsubscribeInfoDialog.CloseListener create() {
        return instance;
    }

    @Override
    public void onClosePressed() {
        CloseListenerActions.onClosePressedNoOp();
    }

    private NullCloseListener() {
    }
}
