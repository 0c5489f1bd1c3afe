/*
 * Content-type codes that say whether a visited id names an offer, company, catalogue or shopping
 * center.
 */
package com.welvenor.android.disu.tracking.loyalty;

public enum LoyaltyVisitContentType {
  OFFER(9),
  COMPANY(8),
  CATALOGUE(5),
  SHOPPING_CENTER(19);

  public final int value;

  LoyaltyVisitContentType(int value) {
    this.value = value;
  }
}
