/*
 * Names the screens a tracker can report as page views; the constants carry no extra data.
 */
package com.welvenor.android.disu.tracking.enums;

public enum PageView {
  HOMESCREEN,
  OFFER_DETAIL,
  CATALOGUE_DETAIL,
  STORE_DETAIL,
  LEFT_SIDE_MENU,
  MAP,
  GALLERY,
  GALLERY_PROMOTION,
  GALLERY_SHOPPING_CENTER,
  COMPANY_STORE_LIST,
  SHOPPING_CENTER_STORE_LIST,
  STATIC_PAGE,
  TUTORIAL,
  SEARCH,
  MANUAL_LOCATION_SETTINGS,
  SETTINGS,
  PROMOTION,
  TOPIC
}
