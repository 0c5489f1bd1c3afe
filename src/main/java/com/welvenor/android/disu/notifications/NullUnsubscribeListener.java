/*
 * Provides one shared unsubscribe listener that ignores both the press and its checkbox flag; it
 * is the dialog's default until a real listener is set.
 */
package com.welvenor.android.disu.notifications;

final class NullUnsubscribeListener implements UnsubscribeInfoDialog.UnsubscribeListener {
    private static final NullUnsubscribeListener instance = new NullUnsubscribeListener();

    public static UnsubscribeInfoDialog.UnsubscribeListener create() {
        return instance;
    }

    @Override
    public void onUnsubscribePressed(boolean dontShowAgain) {
        UnsubscribeListenerActions.onUnsubscribePressedNoOp(dontShowAgain);
    }

    private NullUnsubscribeListener() {
    }
}
