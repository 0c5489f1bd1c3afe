/*
 * Lists the three store tabs with the integer codes 1 to 3 used to pick a tab; fromInteger maps
 * unknown codes, e.g. 0, to CATALOGUE.
 */
package com.welvenor.android.disu.stores;

public enum StoreTab {
  OFFER(1), CATALOGUE(2), NEW(3);
  public final int value;

  StoreTab(int value) {
    this.value = value;
  }

  public static StoreTab fromInteger(int value) {
    StoreTab tab;
    switch (value) {
      case 1:
        tab = OFFER;
        break;
      case 2:
        tab = CATALOGUE;
        break;
      case 3:
        tab = NEW;
        break;
      default:
        tab = CATALOGUE;
    }
    return tab;
  }
}
