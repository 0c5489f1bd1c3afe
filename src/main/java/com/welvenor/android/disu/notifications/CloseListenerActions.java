/*
 * Empty close action that NullCloseListener forwards to.
 */
package com.welvenor.android.disu.notifications;

public class CloseListenerActions {

    static void onClosePressedNoOp() {
        //no-op
    }
}
