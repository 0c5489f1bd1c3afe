/*
 * Holds the fixed values that BannerUIController puts into every SmartAdInfo: the default page ID
 * and target, the site ID, and per-screen list positions and format IDs split by device type. The
 * class and its fields are package-private, so only the banners package reads them.
 */
package com.welvenor.android.disu.banners;

class SmartAdConstants {

  /**
   * PAGE_ID and TARGET are the defaults used when AdServerTargeting is null or its page name or
   * target is blank.
   */
  static final String PAGE_ID = "(app/ros)";
  static final String TARGET = "os=android;";

  /**
   * Sent with every request; nothing overrides it.
   */
  static final int SITE_ID = 56194;

  // Positions
  static final int POSITION_SHOPPING_CENTER_LIST_FIRST_BANNER_HANDSET = 9;
  /**
   * Each list's first position also serves as the item-count threshold for showing three ads. The
   * later positions are multiples of it: 9, 18 and 27 on handsets, and 17, 34 and 51 on tablets.
   */
  static final int POSITION_SHOPPING_CENTER_LIST_FIRST_BANNER_TABLET = 17;

  static final int POSITION_SHOPPING_CENTER_LIST_SECOND_BANNER_HANDSET = 18;
  static final int POSITION_SHOPPING_CENTER_LIST_SECOND_BANNER_TABLET = 34;

  static final int POSITION_SHOPPING_CENTER_LIST_THIRD_BANNER_HANDSET = 27;
  static final int POSITION_SHOPPING_CENTER_LIST_THIRD_BANNER_TABLET = 51;

  // Format ids
  static final int FORMAT_ID_SHOPPING_CENTER_LIST_FIRST_BANNER_HANDSET = 23060;
  static final int FORMAT_ID_SHOPPING_CENTER_LIST_FIRST_BANNER_TABLET = 24014;

  static final int FORMAT_ID_SHOPPING_CENTER_LIST_SECOND_BANNER_HANDSET = 24013;
  static final int FORMAT_ID_SHOPPING_CENTER_LIST_SECOND_BANNER_TABLET = 24015;

  static final int FORMAT_ID_SHOPPING_CENTER_LIST_THIRD_BANNER_HANDSET = 24291;
  static final int FORMAT_ID_SHOPPING_CENTER_LIST_THIRD_BANNER_TABLET = 31090;


  /**
   * The handset offer-list ads use fixed positions. The tablet offer-list ad has no position
   * constant because it is placed after the last item.
   */
  static final int POSITION_OFFER_LIST_FIRST_BANNER_NOT_TAB10 = 9;
  static final int POSITION_OFFER_LIST_SECOND_BANNER_NOT_TAB10 = 18;

  static final int POSITION_STORE_LIST_FIRST_BANNER_NOT_TAB10 = 9;
  static final int POSITION_STORE_LIST_FIRST_BANNER_TAB10 = 17;

  static final int POSITION_STORE_LIST_SECOND_BANNER_NOT_TAB10 = 18;
  static final int POSITION_STORE_LIST_SECOND_BANNER_TAB10 = 34;

  static final int POSITION_STORE_LIST_THIRD_BANNER_NOT_TAB10 = 27;
  static final int POSITION_STORE_LIST_THIRD_BANNER_TAB10 = 51;

  /**
   * Store-list values equal the shopping-center ones, but each screen reads its own set, so
   * changing one screen's ads means editing that set.
   */
  static final int FORMAT_ID_STORE_LIST_FIRST_BANNER_NOT_TAB10 = 23060;
  static final int FORMAT_ID_STORE_LIST_FIRST_BANNER_TAB10 = 24014;

  static final int FORMAT_ID_STORE_LIST_SECOND_BANNER_NOT_TAB10 = 24013;
  static final int FORMAT_ID_STORE_LIST_SECOND_BANNER_TAB10 = 24015;

  static final int FORMAT_ID_STORE_LIST_THIRD_BANNER_NOT_TAB10 = 24291;
  static final int FORMAT_ID_STORE_LIST_THIRD_BANNER_TAB10 = 31090;

  /**
   * The home screen and the catalogue share the same pair of format IDs.
   */
  static final int FORMAT_ID_HOMESCREEN_HANDSET = 24342;
  static final int FORMAT_ID_HOMESCREEN_TABLET = 25770;

  static final int FORMAT_ID_CATALOGUE_HANDSET = 24342;
  static final int FORMAT_ID_CATALOGUE_TABLET = 25770;

  static final int FORMAT_ID_OFFER_HEADER_NOT_TAB10 = 23060;
  static final int FORMAT_ID_OFFER_HEADER_TAB10 = 24014;

  /**
   * Only one tablet constant exists for the offer list, matching the single ad that tablets get.
   */
  static final int FORMAT_ID_OFFER_LIST_FIRST_BANNER_TAB10 = 24015;
  static final int FORMAT_ID_OFFER_LIST_FIRST_BANNER_NOT_TAB10 = 24013;

  static final int FORMAT_ID_OFFER_LIST_SECOND_BANNER_NOT_TAB10 = 24291;
}
