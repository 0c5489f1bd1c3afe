/*
 * Lists the user actions that earn loyalty points, each carrying the integer code sent as the user
 * action.
 */
package com.welvenor.android.disu.tracking.loyalty;

public enum LoyaltyAction {
  VISIT(1),
  PROFILE_COMPLETION(5),
  CONTENT_SUBSCRIPTION(6),
  CATALOGUE_VISIT(7),
  CATALOGUE_END(8),
  LOCATION_CHANGE(9),
  LOGIN(12),
  ADD_FAVORITE(13),
  ADD_TO_SHOPPING_LIST(14),
  OPEN_MAP(15),
  ORDER_NOW(16),
  BUY_IN_STORE(17);

  public final int value;

  LoyaltyAction(int value) {
    this.value = value;
  }
}
