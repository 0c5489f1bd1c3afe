/*
 * Event with no data and no delay, unlike the tutorial events that extend TutorialEvent.
 */
package com.welvenor.android.disu.tutorial.events;

public class HideSaveLocationTutorialEvent {

    public HideSaveLocationTutorialEvent() {

    }
}
