/*
 * Empty class: its instances carry no data, so only the type itself can signal anything.
 */
package com.welvenor.android.disu.social;

public class FacebookConnectSuccessEvent {
}
