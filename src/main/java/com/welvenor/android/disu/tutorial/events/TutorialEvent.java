/*
 * Base event holding a delay set at construction; no setter changes it later.
 */
package com.welvenor.android.disu.tutorial.events;

public class TutorialEvent {
    private long delay;

    public TutorialEvent(final long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
