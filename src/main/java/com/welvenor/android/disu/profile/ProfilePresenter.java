/*
 * Presenter contract for the profile screen. It adds tab selection, tab-open requests, activity
 * results, scroll-to-top and view teardown to the base fragment presenter.
 */
package com.welvenor.android.disu.profile;

import android.content.Intent;

import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

interface ProfilePresenter extends BaseFragmentPresenter<ProfileView>
{

    void onPageSelected(ProfileTab selectedTab);

    void onDestroyView();

    void onOpenTabRequested(ProfileTab openTab);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onScrollToTopRequested();
}
