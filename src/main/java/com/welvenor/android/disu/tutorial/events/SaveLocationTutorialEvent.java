/*
 * Marker event for one tutorial step that carries only the inherited delay.
 */
package com.welvenor.android.disu.tutorial.events;

public class SaveLocationTutorialEvent extends TutorialEvent {
    public SaveLocationTutorialEvent(final long delay) {
        super(delay);
    }
}
