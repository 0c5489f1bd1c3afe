/*
 * Empty type with no fields or methods; only its class carries meaning.
 */
package com.welvenor.android.disu.user;

public class UserInfoUpdatedEvent {
}
