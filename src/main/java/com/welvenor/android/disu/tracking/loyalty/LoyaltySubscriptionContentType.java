/*
 * Content-type codes sent with subscription actions for companies or shopping centers.
 */
package com.welvenor.android.disu.tracking.loyalty;

public enum LoyaltySubscriptionContentType {
  COMPANY(8),
  SHOPPING_CENTER(19);

  public final int value;

  LoyaltySubscriptionContentType(int value) {
    this.value = value;
  }
}
