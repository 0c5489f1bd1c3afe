/*
 * Five home-screen tabs, each holding a fixed int value equal to its position. fromInteger maps
 * such an int back to its tab, so 3 gives NOTIFICATIONS and any value outside 0 to 4 gives NEARBY.
 */
package com.welvenor.android.disu.home;

public enum HomeTab {
    NEARBY(0),
    PROFILE(1),
    SHOPPING_LIST(2),
    NOTIFICATIONS(3),
    LOCATION(4);

    public final int value;

    HomeTab(int value) {
        this.value = value;
    }

    public static HomeTab fromInteger(int i) {
        switch (i) {
            case 0:
                return NEARBY;
            case 1:
                return PROFILE;

            case 2:
                return SHOPPING_LIST;

            case 3:
                return NOTIFICATIONS;

            case 4:
                return LOCATION;

            default:
                // TODO: What is a sane default value?
                return NEARBY;
        }
    }
}
