/*
 * Marker event for one tutorial step that carries only the inherited delay.
 */
package com.welvenor.android.disu.tutorial.events;

public class LocationTeaserTutorialEvent extends TutorialEvent {

    public LocationTeaserTutorialEvent(final long delay) {
        super(delay);
    }
}
