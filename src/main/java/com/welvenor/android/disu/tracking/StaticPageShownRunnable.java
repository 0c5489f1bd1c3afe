/*
 * Binds an AggregateTracker into a Runnable whose run calls
 * AggregateTracker._lambda$onStaticPageShown$150 with it. Unlike the static-page-pressed runnable,
 * it carries no page.
 */
package com.welvenor.android.disu.tracking;

final class StaticPageShownRunnable implements Runnable {

    private final AggregateTracker tracker;

    private StaticPageShownRunnable(AggregateTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(AggregateTracker tracker) {
        return new StaticPageShownRunnable(tracker);
    }

    @Override public void run() {
        AggregateTracker._lambda$onStaticPageShown$150(tracker);
    }
}
