/*
 * Hosts the profile screen as a passive view driven by ProfilePresenter. The presenter checks
 * login state and calls back into showLoggedView or showNonLoggedView. Those methods swap between
 * a teaser child fragment and a two-page ViewPager holding the user details and loyalty fragments.
 * The fragment keeps its own currentTab, updated from pager swipes, and maps a tab to its adapter
 * page through the ACTIVE_TABS index, so the adapter's order must match that list. Activity
 * results, scroll-to-top requests and visibility changes go through the presenter and come back to
 * whichever child fragment is current.
 */
package com.welvenor.android.disu.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FragmentUtils;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.loyalty.LoyaltyFragment;
import com.welvenor.android.disu.teaser.TeaserFragment;
import com.welvenor.android.disu.userdetails.UserDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment implements ProfileView
{
    @BindView(R.id.view_pager) ViewPager viewPager;

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.fl_non_logged_container) View nonLoggedContainer;
    @BindView(R.id.logged_container) View loggedContainer;

    @Inject ProfilePresenter presenter;

    private TeaserFragment teaserFragment;
    private UserDetailsFragment userDetailsFragment;
    private LoyaltyFragment loyaltyFragment;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Tracks the page shown in the pager separately from the presenter's own tab.
     * getCurrentFragment and setupTabs read it.
     */
    private ProfileTab currentTab = ProfileTab.USER_DETAILS;

    private static final String AUTH_TAG = "auth";

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    )
    {
        final View result = inflater.inflate(R.layout.profile_fragment, container, false);
        ButterKnife.bind(this, result);

        return result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // init draws the logged or non-logged layout at once, so the views bound in onCreateView
        // must already exist. It also registers the presenter on the event bus, which
        // onDestroyView undoes.
        presenter.init(this);
        bindPresenter(presenter);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    protected void injectDependencies()
    {
        // Builds a fresh component on each call, so each injection gets its own presenter.
        // component() must supply the AppComponent or build throws.
        DaggerProfileComponent.builder()
            .appComponent(component())
            .build()
            .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollToTop()
    {
        presenter.onScrollToTopRequested();
    }

    @Override
    public void showNonLoggedView(ProfileTab openTab)
    {
        // The logged-in children are removed and their references cleared, so a later
        // showLoggedView works from the fragment manager's state rather than stale fields.
        removeFragment(userDetailsFragment);
        removeFragment(loyaltyFragment);

        userDetailsFragment= null;
        loyaltyFragment = null;

        // The tag lookup stops a teaser the fragment manager already holds, for example after
        // recreation, from being added a second time. In that case the existing teaser is reused.
        if (teaserFragment == null && getChildFragmentManager().findFragmentByTag(AUTH_TAG) == null) {
            teaserFragment = TeaserFragment.getInstance(getTeaserPageId(openTab));
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fl_non_logged_container, teaserFragment, AUTH_TAG);
            ft.commit();
        } else {
            teaserFragment = (TeaserFragment) getChildFragmentManager().findFragmentByTag(AUTH_TAG);
        }

        nonLoggedContainer.setVisibility(View.VISIBLE);
        loggedContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoggedView(ProfileTab openTab)
    {
        // Each page fragment is first looked up under its pager tag. An instance the child manager
        // already holds is reused instead of being joined by a duplicate.
        userDetailsFragment = findFragment(ProfileTab.USER_DETAILS) != null ? (UserDetailsFragment) findFragment(
            ProfileTab.USER_DETAILS
        ) : new UserDetailsFragment();
        loyaltyFragment = findFragment(ProfileTab.LOYALTY) != null ? (LoyaltyFragment) findFragment(ProfileTab.LOYALTY) : new LoyaltyFragment();

        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Order matters here. Page 0 must be USER_DETAILS and page 1 LOYALTY, to match the
        // ACTIVE_TABS indexes used by getCurrentFragment and notifyTabVisibility.
        pagerAdapter.addFragment(userDetailsFragment);
        pagerAdapter.addFragment(loyaltyFragment);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page. setupTabs then gives each tab a
        // custom label view, which is why getPageTitle can return null.
        tabLayout.setupWithViewPager(viewPager);

        if (shouldHideTabs()) {
            tabLayout.setVisibility(View.GONE);
        } else {
            setupTabs();
            openTab(openTab);
        }

        loggedContainer.setVisibility(View.VISIBLE);
        nonLoggedContainer.setVisibility(View.GONE);
    }

    private boolean shouldHideTabs()
    {
        return false;
    }

    @Override
    public void openTab(ProfileTab openTab)
    {
        viewPager.setCurrentItem(ProfileTab.activePosition(openTab));
    }

    @Override
    public void showTeaser(ProfileTab openTab)
    {
        if (teaserFragment != null){
            teaserFragment.setTeaserPage(getTeaserPageId(openTab));
        }
    }

    @Override
    public void informCurrentFragmentScreenIsShowing()
    {
        getCurrentFragment().onShowingScreen();
    }

    @Override
    public void setDefaultCurrentTab()
    {
        currentTab = ProfileTab.USER_DETAILS;
    }

    @Override
    public void notifyFragmentsForOnActivityResult(int requestCode, int resultCode, Intent data, boolean isLoggedIn)
    {
        if (isLoggedIn) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else if (teaserFragment != null) {
            teaserFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void notifyTabVisibility(ProfileTab currentTab, ProfileTab selectedTab)
    {
        // Maps each tab to its page through its ACTIVE_TABS index. For example, moving from
        // USER_DETAILS to LOYALTY tells page 0 it is leaving and page 1 it is showing.
        pagerAdapter.getItem(ProfileTab.ACTIVE_TABS.indexOf(currentTab)).onLeavingScreen();
        pagerAdapter.getItem(ProfileTab.ACTIVE_TABS.indexOf(selectedTab)).onShowingScreen();
    }

    @Override
    public void scrollScreenToTop(ProfileTab currentTab)
    {
        // The page comes from this fragment's own currentTab. pagerAdapter must already exist from
        // showLoggedView.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onScrollToTop();
        }
    }

    /**
     * pagerAdapter is null until showLoggedView runs. The presenter calls the methods that use
     * this only while logged in.
     */
    private BaseFragment getCurrentFragment()
    {
        return pagerAdapter.getItem(ProfileTab.ACTIVE_TABS.indexOf(currentTab));
    }

    @OnPageChange(R.id.view_pager) public void onPageChange(int position)
    {
        // currentTab is updated before the presenter is told. The presenter still holds the
        // previous tab and passes it to notifyTabVisibility as the page being left.
        currentTab = ProfileTab.ACTIVE_TABS.get(position);
        presenter.onPageSelected(currentTab);
    }

    public void openInnerTab(int openTab) {
        // Converts the int key through ProfileTab.from, so 1 opens LOYALTY and any unknown key
        // falls back to USER_DETAILS.
        presenter.onOpenTabRequested(ProfileTab.from(openTab));
    }

    private void setupTabs()
    {
        for (int i = 0; i < ProfileTab.ACTIVE_TABS.size(); i++) {
            ProfileTab profileTab = ProfileTab.ACTIVE_TABS.get(i);
            TextView tabView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.profile_fragment_custom_tab, null);
            tabView.setText(getTabName(profileTab));

            // Marks the label of the tab that matches currentTab as selected, so the first
            // highlight follows the remembered tab.
            if (profileTab.equals(currentTab)) {
                tabView.setSelected(true);
            }

            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    private String getTabName(ProfileTab profileTab)
    {
        switch (profileTab) {
            case USER_DETAILS:
                return getString(R.string.profile_fragment_tab_profile_details_label);
            case LOYALTY:
                return getString(R.string.profile_fragment_tab_loyalty_label);
            default:
                Timber.d("Unknown Profile tab: %s", profileTab.name());
                return "";
        }
    }

    private int getTeaserPageId(ProfileTab openTab)
    {
        return 0;
    }

    class ViewPagerAdapter extends FragmentPagerAdapter
    {
        private final List<BaseFragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager)
        {
            super(manager);
        }

        @Override
        public BaseFragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        public void addFragment(BaseFragment fragment)
        {
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return null;
        }
    }

    private Fragment findFragment(ProfileTab profileTab)
    {
        return getChildFragmentManager().findFragmentByTag(getFragmentTag(profileTab));
    }

    private static String getFragmentTag(ProfileTab profileTab)
    {
        // The tag is built from the pager's id and the tab's value, which for both tabs equals its
        // page position.
        return FragmentUtils.getFragmentTag(R.id.view_pager, profileTab.value);
    }

    private void removeFragment(Fragment fragment)
    {
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
