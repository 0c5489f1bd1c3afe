/*
 * Decides what the profile view shows from UserController's login state and the tab it remembers.
 * It keeps the view in step with login and logout events from the EventBus. init must run first,
 * because it stores the view every other method calls into, draws the first layout and registers
 * for events; onDestroyView undoes the registration.
 */
package com.welvenor.android.disu.profile;

import android.content.Intent;

import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.user.UserController;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class ProfilePresenterImpl implements ProfilePresenter {
    private static final ProfileTab DEFAULT_TAB = ProfileTab.USER_DETAILS;

    private ProfileView view;
    private ProfileTab currentTab = DEFAULT_TAB;
    private final UserController userController;
    private final EventBus eventBus;

    @Inject
    ProfilePresenterImpl(UserController userController, EventBus eventBus) {
        this.userController = userController;
        this.eventBus = eventBus;
    }

    @Override
    public void init(ProfileView view) {
        this.view = view;
        setupView();
        eventBus.register(this);
    }


    @Override
    public void onDestroyView() {
        // Unregisters only when registered, so a call before init or a second call does nothing.
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    @Override
    public void onLeavingScreen() {
        // no-op
    }

    @Override
    public void onShowingScreen() {
        if (userController.isLoggedIn()) {
            view.informCurrentFragmentScreenIsShowing();
        }
    }

    @Override
    public void onPageSelected(ProfileTab selectedTab) {
        view.notifyTabVisibility(currentTab, selectedTab);
        // The previous tab is passed before it is overwritten, so the view can tell that page it
        // is leaving.
        currentTab = selectedTab;
    }

    @Override
    public void onOpenTabRequested(ProfileTab openTab) {
        // The tab is stored even when logged out, so a later LoginEvent opens the logged view on
        // the requested tab.
        currentTab = openTab;
        if (userController.isLoggedIn()) {
            view.openTab(currentTab);
        } else {
            view.showTeaser(currentTab);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.notifyFragmentsForOnActivityResult(requestCode, resultCode, data, userController.isLoggedIn());
    }

    @Override
    public void onScrollToTopRequested() {
        if (userController.isLoggedIn()) {
            view.scrollScreenToTop(currentTab);
        }
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread. The logout handler,
     * by contrast, is forced onto the main thread.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        setupViewForLoggedUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // The non-logged view is drawn with the old tab still current. Only then do both presenter
        // and fragment reset to USER_DETAILS.
        setupViewForNonLoggedUser();
        setDefaultCurrentTab();
    }

    private void setDefaultCurrentTab() {
        currentTab = DEFAULT_TAB;
        view.setDefaultCurrentTab();
    }

    private void setupView() {
        if (userController.isLoggedIn()) {
            setupViewForLoggedUser();
        } else {
            setupViewForNonLoggedUser();
        }
    }

    private void setupViewForNonLoggedUser() {
        view.showNonLoggedView(currentTab);
    }

    private void setupViewForLoggedUser() {
        view.showLoggedView(currentTab);
    }
}
