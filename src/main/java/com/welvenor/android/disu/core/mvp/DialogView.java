/*
 * Contract for a view that can be closed and can navigate home.
 */
package com.welvenor.android.disu.core.mvp;

public interface DialogView {

    void close();

    void navigateToHomeScreen();
}
