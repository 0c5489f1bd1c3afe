/*
 * Captures an AggregateTracker together with the StaticPage that was pressed, then on run passes
 * both to AggregateTracker._lambda$onHomeScreenStaticPagePressed$25, tracker first.
 */
package com.welvenor.android.disu.tracking;

import com.welvenor.android.disu.core.model.StaticPage;

final class HomeScreenStaticPagePressedRunnable implements Runnable {

    private final AggregateTracker tracker;
    /**
     * The reference is kept rather than a copy, so any change made to that page object before run
     * is what the forwarded call sees.
     */
    private final StaticPage page;

    private HomeScreenStaticPagePressedRunnable(AggregateTracker tracker, StaticPage page) {
        this.tracker = tracker;
        this.page = page;
    }

    public static Runnable create(AggregateTracker tracker, StaticPage page) {
        return new HomeScreenStaticPagePressedRunnable(tracker, page);
    }

    @Override public void run() {
        AggregateTracker._lambda$onHomeScreenStaticPagePressed$25(tracker, page);
    }
}
