/*
 * Marker event for one tutorial step that carries only the inherited delay.
 */
package com.welvenor.android.disu.tutorial.events;

public class FavoriteFacilityTutorialEvent extends TutorialEvent {

    public FavoriteFacilityTutorialEvent(final long delay) {
        super(delay);
    }
}
