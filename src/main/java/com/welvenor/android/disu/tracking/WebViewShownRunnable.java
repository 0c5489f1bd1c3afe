/*
 * Defers a web-view-shown call: create captures an AggregateTracker, an XITIChapter and a String
 * array, and run passes all three to AggregateTracker._lambda$onWebViewShown$151.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.tracking.xiti.XITIChapter;

final class WebViewShownRunnable implements Runnable {

    private final AggregateTracker tracker;
    private final XITIChapter chapter;
    private final String[] strings;

    private WebViewShownRunnable(AggregateTracker tracker, XITIChapter chapter,
        String[] strings) {
        this.tracker = tracker;
        this.chapter = chapter;
        // The array itself is stored, not copied, so any change the caller makes to its elements
        // before run is what the forwarded call receives.
        this.strings = strings;
    }

    public static Runnable create(AggregateTracker tracker, XITIChapter chapter,
        String[] strings) {
        return new WebViewShownRunnable(tracker, chapter, strings);
    }

    @Override public void run() {
        AggregateTracker._lambda$onWebViewShown$151(tracker, chapter, strings);
    }
}
