/*
 * Lists the profile tabs with integer keys. ACTIVE_TABS fixes their pager order, and the two
 * lookups map keys and tabs back to tabs and positions, falling back to the first tab.
 */
package com.welvenor.android.disu.profile;

import java.util.ArrayList;
import java.util.List;

public enum ProfileTab
{
    USER_DETAILS(0), LOYALTY(1);


    public static final List<ProfileTab> ACTIVE_TABS = new ArrayList<>(2);

    static {
        ACTIVE_TABS.add(USER_DETAILS);
        ACTIVE_TABS.add(LOYALTY);
    }

    public final int value;

    ProfileTab(int value)
    {
        this.value = value;
    }


    public static ProfileTab from(int key) {
        for (ProfileTab tab : ProfileTab.values()) {
            if (tab.value == key) {
                return tab;
            }
        }

        // Unknown keys map to USER_DETAILS; for example, from(5) returns USER_DETAILS.
        return USER_DETAILS;
    }

    public static int activePosition(ProfileTab tab) {
        for (int i = 0; i < ACTIVE_TABS.size(); i++) {
            if (ACTIVE_TABS.get(i).equals(tab)) {
                return i;
            }
        }

        // A tab missing from ACTIVE_TABS maps to page 0.
        return 0;
    }
}
