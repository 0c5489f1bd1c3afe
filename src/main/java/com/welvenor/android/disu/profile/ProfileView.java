/*
 * Callbacks the presenter uses to drive the profile screen. They switch between logged and
 * non-logged layouts, choose tabs, and pass activity results, visibility changes and scroll
 * requests on to child fragments.
 */
package com.welvenor.android.disu.profile;

import android.content.Intent;

interface ProfileView {
    void showNonLoggedView(ProfileTab openTab);

    void showLoggedView(ProfileTab openTab);

    void openTab(ProfileTab openTab);

    void showTeaser(ProfileTab openTab);

    void informCurrentFragmentScreenIsShowing();

    void setDefaultCurrentTab();

    void notifyFragmentsForOnActivityResult(int requestCode, int resultCode, Intent data, boolean isLoggedIn);

    void notifyTabVisibility(ProfileTab currentTab, ProfileTab selectedTab);

    void scrollScreenToTop(ProfileTab currentTab);
}
