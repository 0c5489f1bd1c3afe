/*
 * Has no fields, so only its type distinguishes it from other events.
 */
package com.welvenor.android.disu.login;

public class LogoutEvent {
}
