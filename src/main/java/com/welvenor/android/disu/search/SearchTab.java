/*
 * Names the three search tabs by position and maps a position back to its tab, defaulting unknown
 * positions to ALL.
 */
package com.welvenor.android.disu.search;

enum SearchTab {
  ALL(0), OFFERS(1), CATALOGUES(2);

  public final int value;

  SearchTab(int value) {
    this.value = value;
  }

  public static SearchTab from(int position) {
    for (SearchTab tab : values()) {
      if (tab.value == position) {
        return tab;
      }
    }
    return ALL;
  }
}
