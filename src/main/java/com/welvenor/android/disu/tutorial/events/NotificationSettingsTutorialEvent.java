/*
 * Marker event for one tutorial step that carries only the inherited delay.
 */
package com.welvenor.android.disu.tutorial.events;

public class NotificationSettingsTutorialEvent extends TutorialEvent {

    public NotificationSettingsTutorialEvent(final long delay) {
        super(delay);
    }
}
