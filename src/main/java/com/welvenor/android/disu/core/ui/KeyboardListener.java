/*
 * Callbacks an implementer receives when the soft keyboard closes or opens.
 */
package com.welvenor.android.disu.core.ui;

public interface KeyboardListener {

    void onKeyboardClosed();

    void onKeyboardOpened();

}
