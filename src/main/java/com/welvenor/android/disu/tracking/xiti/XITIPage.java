/*
 * Page-name strings for tracked screens; only LOYALTY_INFO is public, and the others stay inside
 * this package.
 */
package com.welvenor.android.disu.tracking.xiti;

@SuppressWarnings("WeakerAccess")
public class XITIPage {
    public static final String LOYALTY_INFO = "info";
    static final String EXTERNAL_LINK = "externalLink";
    //OVERVIEW TAB
    static final String STORE_LIST_OPEN = "storeList-open";
    static final String STORE_LIST_ALL = "storeList-all";
    static final String PROMOTION = "promotion";
    static final String SEARCH = "search";
    //LOCATION
    static final String LOCATION = "localization";
    static final String GALLERY = "gallery";
    //MAIN SCREENS
    static final String SHOPPING_LIST = "shopping-list::shopping-list";

    static final String NOTIFICATION_SETTINGS = "notifications::settings";
    static final String NOTIFICATION_MESSAGES = "notifications::messages";
    static final String PROFILE = "profile";
    //Loyalty program
    static final String LOYALTY_REWARDS_OVERVIEW = "reward_overview";
}
