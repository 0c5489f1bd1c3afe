/*
 * Marker event for one tutorial step that carries only the inherited delay.
 */
package com.welvenor.android.disu.tutorial.events;

public class FacilitySubscriptionTutorialEvent extends TutorialEvent {

    public FacilitySubscriptionTutorialEvent(final long delay) {
        super(delay);
    }
}
