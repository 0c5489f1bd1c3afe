/*
 * Empty marker event; its type alone signals that the session was deleted.
 */
package com.welvenor.android.disu.user;

public class UserSessionDeletedEvent {
}
