/*
 * Carries no data; LoyaltyPresenterImpl reacts to it by reading the user's points again.
 */
package com.welvenor.android.disu.loyalty;

public class LoyaltyPointsUpdatedEvent {
}
