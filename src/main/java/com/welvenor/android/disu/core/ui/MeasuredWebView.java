/*
 * Reports a WebView's content height to a single listener, both when a page finishes loading and
 * after each measure pass. Only a new, positive height is reported. Because the constructor
 * installs its own WebViewClient, replacing the client later stops the page-finished report.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that reports the height of its loaded content (in pixels) to a listener, e.g. for
 * expanding a collapsed description to its full height.
 */
public class MeasuredWebView extends WebView {

    private Listener listener;
    /**
     * Starts at -1 so the first positive height is always reported.
     */
    private int reportedHeight = -1;

    public MeasuredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                reportContentHeight();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content height can change after layout, for example when the width changes and the
        // text rewraps, so each measure pass checks it again.
        reportContentHeight();
    }

    private void reportContentHeight() {
        // Scales the content height by the screen density and rounds it, e.g. 300 at density 2.0
        // gives 600 pixels.
        final int height = Math.round(getContentHeight() * getResources().getDisplayMetrics().density);
        // Skips a zero height before the content is laid out and repeats of the last value, so the
        // listener is not called on every measure pass.
        if (listener != null && height > 0 && height != reportedHeight) {
            reportedHeight = height;
            listener.onContentHeightMeasured(height);
        }
    }

    public interface Listener {
        void onContentHeightMeasured(int height);
    }
}
