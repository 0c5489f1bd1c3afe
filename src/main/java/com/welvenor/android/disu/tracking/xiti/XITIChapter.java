/*
 * Fixed set of top-level chapter labels for tracked screens; each constant holds the exact string
 * sent to the tracker, and toString returns that string, which is how XitiProviderImpl reads it as
 * chapter 1 or as the search chapter.
 */
package com.welvenor.android.disu.tracking.xiti;

public enum XITIChapter {
    HOMESCREEN_FEATURED("homescreen-upsold"),
    HOMESCREEN_NEARBY("homescreen-around_you"),
    STORE("store"),
    SHOPPING_CENTER("shopping_center"),
    OFFER("offer"),
    OFFER_OVERLAY("offer_overlay"),
    GROUP_OFFER("group_offer"),
    CATALOGUE("catalogue"),
    CATALOGUE_RECOMMENDATIONS("catalogue_recommendations"),
    LOCALIZATION("localization"),
    STATIC("static"),
    PROMOTION("promotion"),
    LOYALTY("loyalty"),
    LOYALTY_REWARD_DETAIL_AFFORDABLE("loyalty::reward_detail::affordable"),
    LOYALTY_REWARD_DETAIL_NOT_AFFORDABLE("loyalty::reward_detail::not_affordable"),

    TOPIC("topic");

    private final String name;

    XITIChapter(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
