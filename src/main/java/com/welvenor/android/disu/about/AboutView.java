/*
 * Callbacks the presenter uses to fill, navigate from or close the screen.
 */
package com.welvenor.android.disu.about;

interface AboutView {
    void setupView(String versionName);
    void navigateToUrl(String url);
    void close();
}
