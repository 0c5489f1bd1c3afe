package com.welvenor.android.disu.notifications;

public class UnsubscribeListenerActions {

    /**
     * Left empty on purpose; the dontShowAgain flag is accepted and discarded.
     */
    static void onUnsubscribePressedNoOp(boolean dontShowAgain) {
        // no-op
    }
}
