/*
 * Runs the app's main tabbed screen. It is a FreezableViewPager of five fragments linked to a
 * TabLayout, plus a toolbar whose title and menu depend on the selected tab and a floating
 * industry-filter button. As the HomeView of an injected HomePresenter, it forwards UI events to
 * the presenter: menu clicks, tab and page changes, back presses, permission results, activity
 * results and new intents. The presenter calls back into the view methods to switch tabs, refresh
 * tab badges, show dialogs or start other screens. currentTab is shared state that picks the
 * toolbar menu, the title, the button's visibility and which fragment receives results and scroll
 * or visibility calls. The static intent builders encode the tab to open as extras, and
 * onNewIntent decodes them.
 */
package com.welvenor.android.disu.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.about.AboutActivity;
import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.model.LatestVersionInfo;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.FragmentUtils;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.core.ui.widget.FreezableViewPager;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.facebook.FacebookDeferredLinkHandler;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.location.LocationsFragment;
import com.welvenor.android.disu.nearby.NearbyFragment;
import com.welvenor.android.disu.notifications.NotificationCenterFragment;
import com.welvenor.android.disu.notifications.NotificationSettingsActivity;
import com.welvenor.android.disu.profile.ProfileFragment;
import com.welvenor.android.disu.shoppinglist.ShoppingListFragment;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tutorial.Anchor;
import com.welvenor.android.disu.tutorial.Position;
import com.welvenor.android.disu.tutorial.Tutorial;
import com.welvenor.android.disu.tutorial.TutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;
import com.welvenor.android.disu.tutorial.events.NotificationSettingsTutorialEvent;
import com.welvenor.android.disu.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeView {
    /**
     * Extra keys written by the static intent builders and read back in onNewIntent; the open-tab
     * extra holds a HomeTab.value, not the enum itself.
     */
    private static final String EXTRA_OPEN_TAB = "extra_open_tab";
    private static final String EXTRA_OPEN_INNER_TAB = "extra_open_inner_tab";
    private static final String EXTRA_DISPLAY_MESSAGE = "extra_display_message";
    private static final String EXTRA_SHOPPING_LIST_ITEM = "extra_show_shopping_list_item";
    private static final String EXTRA_OPEN_NOTIFICATION_SETTINGS = "extra_open_notification_settings";

    /**
     * Inner tab used when a caller of openTab gives only a HomeTab.
     */
    private static final int DEFAULT_INNER_TAB = 0;
    /**
     * onNewIntent reads this value when the intent has no inner-tab extra, and openTab then skips
     * profileFragment.openInnerTab entirely.
     */
    public static final int UNDEFINED_INNER_TAB = -1;

    @BindView(R.id.fl_content_container)
    CoordinatorLayout contentContainer;
    @BindView(R.id.title)
    FontTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    FreezableViewPager viewPager;
    @Inject
    HomePresenter presenter;
    @Inject
    OEWATracker oewaTracker;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fab_industry_filter)
    FloatingActionButton industryFilterView;
    /**
     * Custom tab views and their badge views are inflated once by the setup*Tab methods and reused
     * on each refresh; the null checks there depend on these staying set after the first call.
     */
    private TextView tvNotificationsCount;
    private View notificationTabView;
    private ImageView ivUserProfile;
    private TextView tvLoyaltyPoints;
    private View userProfileTabView;
    private TextView tvShoppingListItemsCount;
    private View shoppingListTabView;
    /**
     * Fragment instances kept so view callbacks can address them directly; they are assigned in
     * setupViewPager, which runs from initializeView, and are null before that.
     */
    private LocationsFragment locationsFragment;
    private NearbyFragment nearbyFragment;
    private ProfileFragment profileFragment;
    private ShoppingListFragment shoppingListFragment;
    private NotificationCenterFragment notificationsFragment;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Holds the most recent popup from showOverflowMenu so each row's click listener can dismiss
     * it after telling the presenter.
     */
    private PopupWindow popupWindow;
    /**
     * Starts as NEARBY and changes only in onViewPagerPageSelected; its value is also the adapter
     * position used by getItem calls throughout.
     */
    private HomeTab currentTab = HomeTab.NEARBY;
    /**
     * A string resource id reused as a menu item id; it is a static final int so it can serve as a
     * switch case label in onOptionsItemSelected.
     */
    private static final int aboutMenuItemId = R.string.menu_about;

    @Inject
    FacebookDeferredLinkHandler facebookDeferredLinkHandler;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP delivers the intent to a running
     * instance's onNewIntent instead of stacking a new one. A blank message is not stored, so
     * onNewIntent passes null for it.
     */
    public static Intent getIntent(final Context context, final HomeTab openTab, final int openInnerTab, final String openDisplayMessage) {
        final Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_OPEN_TAB, openTab.value);
        intent.putExtra(EXTRA_OPEN_INNER_TAB, openInnerTab);
        if (!Strings.isBlank(openDisplayMessage)) {
            intent.putExtra(EXTRA_DISPLAY_MESSAGE, openDisplayMessage);
        }

        return intent;
    }

    /**
     * onNewIntent reads the item id with -1L as its default, so that value means no item was
     * given.
     */
    public static Intent getIntentForShoppingList(final Context context, final long shoppingListItem) {
        final Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_OPEN_TAB, HomeTab.SHOPPING_LIST.value);
        intent.putExtra(EXTRA_SHOPPING_LIST_ITEM, shoppingListItem);

        return intent;
    }

    /**
     * onNewIntent takes the settings route only when the tab is NOTIFICATIONS and this extra is
     * present.
     */
    public static Intent getIntentForNotificationSettings(final Context context) {
        final Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_OPEN_TAB, HomeTab.NOTIFICATIONS.value);
        intent.putExtra(EXTRA_OPEN_NOTIFICATION_SETTINGS, true);

        return intent;
    }

    /**
     * Returns false for this activity, so the base class's navigate-home-on-expired-session hook
     * is turned off here.
     */
    @Override
    protected boolean shouldNavigateHomeOnTrackingSessionExpired() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Views are bound before the presenter is initialised and bound, so view methods the
        // presenter calls can already reach them.
        super.onCreate(savedInstanceState);

        setLayout(R.layout.home_activity);
        ButterKnife.bind(this);
        setInfoMessageContainer(contentContainer);

        setSupportActionBar(toolbar);

        // The built-in title is hidden because the FontTextView in the toolbar acts as the title;
        // it holds either the search label or a tab name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        oewaTracker.initOEWASurvey(this);

        presenter.init(this);
        bindPresenter(presenter);
        setSearchIntoToolbar();
        facebookDeferredLinkHandler.handleDeferredLinkIntent(this);
        // A start intent that asks for a tab is handled like a new intent, once the pager has
        // attached the tab fragments.
        if (savedInstanceState == null && getIntent().hasExtra(EXTRA_OPEN_TAB)) {
            // The savedInstanceState check stops a recreated activity from reapplying its start
            // tab. Posting runs the call from the pager's message queue after this method returns.
            viewPager.post(() -> onNewIntent(getIntent()));
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerHomeComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    /**
     * Chooses the menu resource from currentTab and inflates it into the toolbar's own menu.
     * NEARBY with an active industry filter gets the industry menu; SHOPPING_LIST gets its own
     * menu only when logged in; NOTIFICATIONS gets the notification-center menu; all other cases
     * get the overflow menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int defaultMenuItem = R.menu.overflow_menu;
        switch (currentTab) {
            case NEARBY:
                if (presenter.isIndustryFilterActive()) {
                    setupIndustryFilterActiveToolbar();
                } else {
                    toolbar.inflateMenu(defaultMenuItem);
                }
                break;
            case SHOPPING_LIST:
                toolbar.inflateMenu(presenter.isLoggedIn() ? R.menu.shopping_list_menu : defaultMenuItem);
                break;
            case NOTIFICATIONS:
                toolbar.inflateMenu(R.menu.notification_center_menu);
                break;
            case PROFILE:
            case LOCATION:
                toolbar.inflateMenu(defaultMenuItem);
                break;
        }
        // findItem's result is used without a null check, so every menu inflated above must
        // contain menu_overflow.
        toolbar.getMenu().findItem(R.id.menu_overflow).setVisible(true);
        ColorUtils.tintAllMenuIcons(toolbar.getMenu(), ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every named case counts as handled; only the default branch asks the superclass.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_overflow:
                presenter.onOverflowMenuPressed();
                break;
            case R.id.menu_close:
                presenter.onCloseIndustryFilterPressed();
                break;
            case aboutMenuItemId:
                presenter.onAboutPressed();
                break;
            case R.id.menu_settings:
                presenter.onNotificationCenterSettingsPressed();
                break;
            case R.id.menu_search:
                presenter.onSearchPressed();
                break;
            case R.id.menu_share:
                presenter.onShoppingListSharePressed();
                break;
            case R.id.menu_tutorial:
                presenter.onShoppingListTutorialPressed();
                break;
            default:
                // Item ids are compared with static page indexes: with three pages, an item whose
                // id is 1 triggers onStaticPagePressed(1). The superclass still supplies the
                // returned flag.
                final List<StaticPage> staticPages = presenter.getStaticPages();
                for (int i = 0; i < staticPages.size(); i++) {
                    if (item.getItemId() == i) {
                        presenter.onStaticPagePressed(i);
                    }
                }
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        presenter.onBackButtonPressed();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The presenter receives only a success flag and the request code. The full result then
        // goes to the fragment of currentTab alone, so fragments on other tabs never see it.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(resultCode == RESULT_OK, requestCode);
        pagerAdapter.getItem(currentTab.value).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final HomeTab openTab = HomeTab.fromInteger(intent.getIntExtra(EXTRA_OPEN_TAB, HomeTab.NEARBY.value));

        if (openTab.equals(HomeTab.SHOPPING_LIST)) {
            // The shopping-list route ignores the inner-tab and message extras and passes the item
            // id, which is -1L when absent.
            presenter.onNewIntent(HomeTab.SHOPPING_LIST, intent.getLongExtra(EXTRA_SHOPPING_LIST_ITEM, -1L));
        } else if (openTab.equals(HomeTab.NOTIFICATIONS) && intent.hasExtra(EXTRA_OPEN_NOTIFICATION_SETTINGS)) {
            // The default of true is never used, because this branch runs only when the extra
            // exists.
            presenter.onNewIntent(intent.getBooleanExtra(EXTRA_OPEN_NOTIFICATION_SETTINGS, true));
        } else {
            // Example: an intent built with PROFILE, inner tab 2 and a message reaches
            // presenter.onNewIntent(PROFILE, 2, message); without extras it becomes (NEARBY, -1,
            // null).
            presenter.onNewIntent(openTab, intent.getIntExtra(EXTRA_OPEN_INNER_TAB, UNDEFINED_INNER_TAB),
                    intent.hasExtra(EXTRA_DISPLAY_MESSAGE) ? intent.getStringExtra(EXTRA_DISPLAY_MESSAGE) : null);
        }
    }

    @Override
    protected void onPermissionGranted(final int requestCode) {
        // The base class handles the result first; only the location request code is passed on to
        // the presenter.
        super.onPermissionGranted(requestCode);
        // 50 is the location permission request code
        if (requestCode == 50) {
            presenter.onLocationPermissionGranted();
        }
    }

    @Override
    protected void onPermissionDenied(final int requestCode) {
        // This mirrors onPermissionGranted: other request codes go only to the base class.
        super.onPermissionDenied(requestCode);
        if (requestCode == 50) {
            presenter.onLocationPermissionDenied();
        }
    }

    @Override
    public void onLoyaltyPointsGained(final int numberOfPoints, final String loyaltyPointsGainedMessage) {
        // The base class handles the gained-points message, and the presenter also receives the
        // count.
        super.onLoyaltyPointsGained(numberOfPoints, loyaltyPointsGainedMessage);
        presenter.onLoyaltyPointsGained(numberOfPoints);
    }

    @OnPageChange(R.id.view_pager)
    void onViewPagerPageSelected(final int position) {
        // currentTab is updated before presenter.onPageOpened, so any view method the presenter
        // calls during it, such as refreshToolbar, sees the new tab.
        currentTab = HomeTab.fromInteger(position);
        presenter.onPageOpened(currentTab);
        // The filter button appears only on NEARBY and only while no industry filter is active;
        // every other page hides it.
        if (currentTab.equals(HomeTab.NEARBY) && !presenter.isIndustryFilterActive()) {
            industryFilterView.show();
        } else {
            industryFilterView.hide();
        }
    }

    @OnClick(R.id.title)
    void onToolbarTitlePressed() {
        presenter.onToolbarTitlePressed();
    }

    @OnClick(R.id.fab_industry_filter)
    public void onIndustryFilterPressed() {
        presenter.onIndustryFilterPressed();
    }

    @Override
    public void initializeView() {
        // The adapter must be set before setupWithViewPager, because TabLayout creates one tab per
        // adapter page; setupTabs later replaces their views through getTabAt.
        setupViewPager();
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Tab positions map to HomeTab through fromInteger, the same mapping
                // onViewPagerPageSelected uses for pager positions.
                presenter.onTabSelected(HomeTab.fromInteger(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                presenter.onCurrentTabReselected();
            }
        });
    }

    @Override
    public void refreshToolbar(final boolean isLogged) {
        // invalidateOptionsMenu makes the menu be rebuilt through onCreateOptionsMenu against the
        // current tab.
        invalidateOptionsMenu();
        // Drawables are cleared first, because the branches that only set text would otherwise
        // keep a leftover search icon or back arrow.
        toolbarTitle.setCompoundDrawables(null, null, null, null);
        switch (currentTab) {
            case NEARBY:
                if (presenter.isIndustryFilterActive()) {
                    // With a filter active, the title comes from the presenter and shows a tinted
                    // back arrow at its start.
                    setToolbarTitle(presenter.getNearbyToolbarTitle(), R.drawable.ic_arrow_back_white);
                } else {
                    setSearchIntoToolbar();
                }
                break;
            case SHOPPING_LIST:
                setToolbarTitle(R.string.home_activity_tab_shopping_list_title);
                break;
            case NOTIFICATIONS:
                setToolbarTitle(R.string.home_activity_tab_notifications_title);
                break;
            case PROFILE:
                setToolbarTitle(R.string.home_activity_tab_profile_title);
                break;
            case LOCATION:
                setToolbarTitle(R.string.home_activity_tab_location_title);
                break;
        }
    }

    @Override
    public void setupStaticPagesMenuItems() {
        // Only the menu is refreshed; the static page rows are built when showOverflowMenu runs.
        invalidateOptionsMenu();
    }

    @Override
    public void informShoppingListTutorialPressed() {
        shoppingListFragment.onTutorialTogglePressed();
    }

    @Override
    public void informShoppingListSharePressed() {
        shoppingListFragment.onSharePressed();
    }

    @Override
    public void openShoppingListTabAndScrollToItem(final long shoppingListItem) {
        // The pager is switched to the shopping list before the fragment is asked to scroll.
        openTab(HomeTab.SHOPPING_LIST);
        shoppingListFragment.scrollToItem(shoppingListItem);
    }

    @Override
    public void showNotificationSettingsTutorial(final NotificationSettingsTutorialEvent event) {
        // The tutorial points at the settings icon's view in the toolbar, so the
        // notification-center menu must already be inflated for findViewById to return it.
        final TutorialView tutorialView = new TutorialView(this);
        final TutorialInfoView infoView = new TutorialInfoView(this);
        final View settingsIcon = toolbar.findViewById(R.id.menu_settings);
        infoView.setMessage(getString(R.string.tutorial_message_notification_center_open_notification_settings));

        final Tutorial tutorial = new Tutorial
                .Builder(getContext(), settingsIcon)
                .setInfoView(infoView)
                .setTutorialShownListener(() -> presenter.onTutorialShown())
                .setTargetViewClickListener(() -> {
                    // A tap on the target first hides the overlay, then tells the presenter, which
                    // decides what to open.
                    tutorialView.hide();
                    presenter.onNotificationSettingsTutorialTargetViewPressed();
                })
                .setPosition(Position.BOTTOM)
                .setAnchor(Anchor.END)
                .build();

        tutorialView.setTutorial(tutorial);
        // The overlay appears after the delay carried by the event.
        tutorialView.show(this, event.getDelay());
    }

    @Override
    public void setupIndustryFilterActiveToolbar() {
        // Used by onCreateOptionsMenu and by the presenter to add the industry menu, which carries
        // the close item handled in onOptionsItemSelected.
        toolbar.inflateMenu(R.menu.home_industry_menu);
    }

    @Override
    public void notifyNearbyFragmentToolbarTitlePressed() {
        nearbyFragment.onIndustryFilterPressed();
    }

    @Override
    public void notifyNearbyFragmentIndustryFilterClosePressed() {
        nearbyFragment.onCloseIndustryFilterPressed();
    }

    @Override
    public void notifyNearbyFragmentIndustryFilterPressed() {
        nearbyFragment.onIndustryFilterPressed();
    }

    @Override
    public void notifyTabVisibility(final HomeTab currentTab, final HomeTab newTab) {
        pagerAdapter.getItem(currentTab.value).onLeavingScreen();
        pagerAdapter.getItem(newTab.value).onShowingScreen();
    }

    @Override
    public void showOverflowMenu(final List<StaticPage> staticPages) {
        // Builds the popup in order: one row per static page, then About. Each listener captures
        // its own final index. A null list leaves only the About row.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);
        final LinearLayout container = ButterKnife.findById(popupView, R.id.content_container);

        if (staticPages != null) {
            for (int i = 0; i < staticPages.size(); i++) {
                final int index = i;
                final View staticPageView = UIHelpers.getMenuItem(this, staticPages.get(index).getTitle());
                staticPageView.setOnClickListener(view -> {
                    presenter.onStaticPagePressed(index);
                    popupWindow.dismiss();
                });
                container.addView(staticPageView);
            }
        }

        final View aboutPageView = UIHelpers.getMenuItem(this, getString(R.string.menu_about));
        aboutPageView.setOnClickListener(view -> {
            presenter.onAboutPressed();
            popupWindow.dismiss();
        });
        container.addView(aboutPageView);

        // The popup is anchored to the overflow item's view in the toolbar and stored so the row
        // listeners can dismiss it.
        popupWindow = UIHelpers.showPopupMenu(this, popupView, toolbar.findViewById(R.id.menu_overflow));
    }

    @Override
    public void checkPlayServices() {
        // A dialog is shown only for errors that Play services reports as user-resolvable; other
        // failure codes produce no UI here.
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 12).show();
            }
        }
    }

    @Override
    public void notifyLocationPermissionGranted() {
        if (locationsFragment != null) {
            locationsFragment.onLocationPermissionGranted();
        }
    }

    @Override
    public void notifyLocationPermissionDenied() {
        if (locationsFragment != null) {
            locationsFragment.onLocationPermissionDenied();
        }
    }

    @Override
    public void scrollCurrentViewToTop() {
        // Only the fragment of currentTab is scrolled.
        pagerAdapter.getItem(currentTab.value).onScrollToTop();
    }

    @Override
    public void setupTabs(final Gender gender, final String loyaltyPoints, final int unseenNotificationsCount, final String shoppingListItemsCount) {
        setCustomTabIcon(HomeTab.NEARBY, R.drawable.tab_nearby_selector, false);
        setupUserTab(gender, loyaltyPoints);
        setupShoppingListTab(shoppingListItemsCount);
        setupNotificationsTab(unseenNotificationsCount);
        setCustomTabIcon(HomeTab.LOCATION, R.drawable.tab_location_selector, true);
    }

    @Override
    public void showRateAppDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(R.string.rate_app_dialog_title)
                .setMessage(R.string.rate_app_dialog_message)
                .setPositiveButton(R.string.rate_app_dialog_positive, (dialog, which) -> {
                    presenter.onRateAppDialogSuccess();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.rate_app_dialog_negative, (dialog, which) -> {
                    presenter.onRateAppDialogFailure();
                    dialog.dismiss();
                })
                .setNeutralButton(R.string.rate_app_dialog_neutral, (dialog, which) -> {
                    presenter.onRateAppDialogDelay();
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> {
                    presenter.onRateAppDialogDelay();
                    dialog.dismiss();
                });

        builder.create().show();
    }

    @Override
    public void showConfirmCurrentLocationDialog(final Location location, final Address address, final boolean navigateLocationsIfCanceled, final boolean isFixedLocation) {
        LocationHelpers.createCurrentLocationDialog(this, address,
                (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onConfirmCurrentLocationDialogSuccess(location, address, isFixedLocation);
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onConfirmCurrentLocationDialogFailure(navigateLocationsIfCanceled);
                }).show();
    }

    @Override
    public void showOEWASurveyDialog() {
        oewaTracker.showOEWASurvey();
    }

    @Override
    public void showNewVersionDialog(final LatestVersionInfo latestVersionInfo) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(latestVersionInfo.getTitle())
                .setMessage(latestVersionInfo.getMessage())
                .setPositiveButton(latestVersionInfo.getTextPositive(), (dialog, which) -> {
                    presenter.onNewVersionDialogSuccess();
                    dialog.dismiss();
                })
                .setNegativeButton(latestVersionInfo.getTextNegative(), (dialog, which) -> {
                    presenter.onNewVersionDialogFailure();
                    dialog.dismiss();
                });
        builder.create().show();
    }

    @Override
    public void displayMessage(final String displayMessage) {
        showSuccessMessage(displayMessage);
    }

    @Override
    public void hideProgressOverlay() {
        hideProgressDialog();
    }

    @Override
    public void refreshNotificationsTab(final int unseenNotificationsCount) {
        setupNotificationsTab(unseenNotificationsCount);
    }

    @Override
    public void refreshUserTab(final Gender userGender, final String userLoyaltyPoints) {
        setupUserTab(userGender, userLoyaltyPoints);
    }

    @Override
    public void refreshShoppingListTab(final String shoppingListItemsCount) {
        setupShoppingListTab(shoppingListItemsCount);
    }

    @Override
    public void noticeFragmentForOnResume() {
        pagerAdapter.getItem(currentTab.value).onShowingScreen();
    }

    @Override
    public void showLocationRequestInProgressMessage() {
        Toast.makeText(this, R.string.location_request_toast_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToUrl(final String url) {
        // With ACTION_VIEW, startActivity throws ActivityNotFoundException when no installed app
        // can handle the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openTab(final HomeTab tab) {
        openTab(tab, DEFAULT_INNER_TAB);
    }

    @Override
    public void openTab(final HomeTab tab, final int innerTab) {
        viewPager.setCurrentItem(tab.value);
        if (tab.equals(HomeTab.PROFILE) && innerTab != UNDEFINED_INNER_TAB) {
            profileFragment.openInnerTab(innerTab);
        }
    }

    @Override
    public void navigateToNearbyTab() {
        openTab(HomeTab.NEARBY);
    }

    @Override
    public void navigateToProfileTab() {
        openTab(HomeTab.PROFILE);
    }

    @Override
    public void navigateToShoppingListTab() {
        openTab(HomeTab.SHOPPING_LIST);
    }

    @Override
    public void navigateToNotificationsTab() {
        openTab(HomeTab.NOTIFICATIONS);
    }

    @Override
    public void navigateToLocationTab() {
        openTab(HomeTab.LOCATION);
    }

    @Override
    public void navigateToNotificationCenterSettings() {
        startActivity(NotificationSettingsActivity.getIntent(this));
    }

    @Override
    public void navigateToStaticPageScreen(final int modeTypeStaticPages, final String id) {
        startActivity(WebViewActivity.getIntent(this, modeTypeStaticPages, id));
    }

    @Override
    public void openAboutActivity() {
        // The enter and exit animations play a slide transition to the About screen.
        startActivity(AboutActivity.getIntent(this));
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    @Override
    public void refreshFragments() {
        // Only the nearby fragment is reset; it is null-checked because this can run before
        // setupViewPager.
        if (nearbyFragment != null) {
            nearbyFragment.resetView();
        }
    }

    @Override
    public void navigateToSearchActivity() {
        navigateSearchScreen();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean hasAvailableLocationProviders() {
        return LocationHelpers.areLocationServicesAvailable(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called from outside to report filter changes; the presenter then drives the toolbar and
     * button updates.
     */
    public void industryFilterActive(final String industryName) {
        presenter.onIndustryFilterActive(industryName);
    }

    public void industryFilterInactive() {
        presenter.onIndustryFilterInactive();
    }

    /**
     * The tab check keeps the button hidden on every tab except NEARBY; hiding below has no such
     * check.
     */
    public void showIndustryFilterButton() {
        if (currentTab.equals(HomeTab.NEARBY)) {
            industryFilterView.show();
        }
    }

    public void hideIndustryFilterButton() {
        industryFilterView.hide();
    }

    /**
     * Puts the search label with its icon at the end. It runs in onCreate and in refreshToolbar
     * for NEARBY with no active filter.
     */
    private void setSearchIntoToolbar() {
        toolbarTitle.setText(getString(R.string.menu_search));
        final Drawable searchIcon = ContextCompat.getDrawable(this, R.drawable.ic_search_homescreen);
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIcon, null);
    }

    /**
     * The icon is tinted with the toolbar content color and placed at the start, with
     * general_spacing padding between icon and text.
     */
    private void setToolbarTitle(final String title, @DrawableRes final int resId) {
        toolbarTitle.setText(title);
        final Drawable drawable = ContextCompat.getDrawable(this, resId);
        final int tintColor = ContextCompat.getColor(this, R.color.toolbar_dark_content_color);
        ColorUtils.setDrawableTint(drawable, tintColor);
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        toolbarTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.general_spacing));
    }

    /**
     * Sets only the text; refreshToolbar clears the drawables before calling this.
     */
    private void setToolbarTitle(@StringRes final int resId) {
        toolbarTitle.setText(getString(resId));
    }

    /**
     * Gender picks the icon, with any value other than FEMALE getting the male selector; the
     * gender must be non-null because equals is called on it. After the first inflation, later
     * calls only update the text, the icon and the tint.
     */
    private void setupUserTab(final Gender userGender, final String userLoyaltyPoints) {
        final int iconId = userGender.equals(Gender.FEMALE) ? R.drawable.tab_profile_female_selector : R.drawable.tab_profile_male_selector;
        if (userProfileTabView == null && ivUserProfile == null && tvLoyaltyPoints == null) {
            userProfileTabView = LayoutInflater.from(this).inflate(R.layout.home_tab_user_profile, null);
            userProfileTabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ivUserProfile = ButterKnife.findById(userProfileTabView, R.id.iv_icon);
            tvLoyaltyPoints = ButterKnife.findById(userProfileTabView, R.id.tv_loyalty_points);
        }

        tvLoyaltyPoints.setText(userLoyaltyPoints);
        ivUserProfile.setImageResource(iconId);
        ColorUtils.setColorStateListTint(this, ivUserProfile, getHomeTabsColorStateListId());
        setCustomTabView(HomeTab.PROFILE, userProfileTabView);
    }

    /**
     * A count of 0 or less makes the badge INVISIBLE, keeping its space; a count of 3 shows "3".
     */
    private void setupNotificationsTab(final int unseenNotificationsCount) {
        if (notificationTabView == null && tvNotificationsCount == null) {
            notificationTabView = LayoutInflater.from(this).inflate(R.layout.home_tab_notifications, null);
            notificationTabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tvNotificationsCount = ButterKnife.findById(notificationTabView, R.id.tv_notification_number);
            ColorUtils.setColorStateListTint(this, notificationTabView, R.id.iv_icon, getHomeTabsColorStateListId());
        }

        if (unseenNotificationsCount > 0) {
            tvNotificationsCount.setText(String.valueOf(unseenNotificationsCount));
            tvNotificationsCount.setVisibility(View.VISIBLE);
        } else {
            tvNotificationsCount.setVisibility(View.INVISIBLE);
        }
        setCustomTabView(HomeTab.NOTIFICATIONS, notificationTabView);
    }

    private void setupShoppingListTab(final String shoppingListItemsCount) {
        if (shoppingListTabView == null && tvShoppingListItemsCount == null) {
            shoppingListTabView = LayoutInflater.from(this).inflate(R.layout.home_tab_shopping_list, null);
            shoppingListTabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tvShoppingListItemsCount = ButterKnife.findById(shoppingListTabView, R.id.tv_shopping_list_count);
            ColorUtils.setColorStateListTint(this, shoppingListTabView, R.id.iv_icon, getHomeTabsColorStateListId());
        }

        // A blank count hides the badge with GONE, so it takes no space, unlike the notification
        // badge.
        if (!Strings.isBlank(shoppingListItemsCount)) {
            tvShoppingListItemsCount.setText(shoppingListItemsCount);
            tvShoppingListItemsCount.setVisibility(View.VISIBLE);
        } else {
            tvShoppingListItemsCount.setVisibility(View.GONE);
        }
        setCustomTabView(HomeTab.SHOPPING_LIST, shoppingListTabView);
    }

    /**
     * A new icon view is inflated on every call. NEARBY starts selected because it is the first
     * page shown.
     */
    private void setCustomTabIcon(final HomeTab tab, @DrawableRes final int resId, final boolean shouldTint) {
        final ImageView icon = (ImageView) LayoutInflater.from(this).inflate(R.layout.home_activity_custom_tab, null);
        icon.setImageResource(resId);
        if (tab.equals(HomeTab.NEARBY)) {
            icon.setSelected(true);
        }
        if (shouldTint) {
            ColorUtils.setColorStateListTint(this, icon, getHomeTabsColorStateListId());
        }
        setCustomTabView(tab, icon);
    }

    private void setCustomTabView(final HomeTab tab, final View icon) {
        // The tab index is HomeTab.value, the same index the pager uses for that tab's fragment.
        tabLayout.getTabAt(tab.value).setCustomView(icon);
    }

    private void setupViewPager() {
        // Each fragment is first looked up under the tag FragmentUtils builds for its page, so a
        // recreated activity reuses the restored instances. The adapter's add order must match the
        // HomeTab values, because getItem is indexed with them.
        nearbyFragment = findFragment(HomeTab.NEARBY) != null ? (NearbyFragment) findFragment(HomeTab.NEARBY) : new NearbyFragment();
        profileFragment = findFragment(HomeTab.PROFILE) != null ? (ProfileFragment) findFragment(HomeTab.PROFILE) : new ProfileFragment();
        shoppingListFragment = findFragment(HomeTab.SHOPPING_LIST) != null ? (ShoppingListFragment) findFragment(HomeTab.SHOPPING_LIST) : new ShoppingListFragment();
        notificationsFragment = findFragment(HomeTab.NOTIFICATIONS) != null ? (NotificationCenterFragment) findFragment(HomeTab.NOTIFICATIONS) : new NotificationCenterFragment();
        locationsFragment = findFragment(HomeTab.LOCATION) != null ? (LocationsFragment) findFragment(HomeTab.LOCATION) : new LocationsFragment();

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(nearbyFragment);
        pagerAdapter.addFrag(profileFragment);
        pagerAdapter.addFrag(shoppingListFragment);
        pagerAdapter.addFrag(notificationsFragment);
        pagerAdapter.addFrag(locationsFragment);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 keeps every other page alive from any position, so all
        // fragments stay attached.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setFrozen(true);
    }

    private Fragment findFragment(final HomeTab homeTab) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(homeTab));
    }

    private static String getFragmentTag(final HomeTab homeTab) {
        // The tag is built from the pager id and the tab's position.
        return FragmentUtils.getFragmentTag(R.id.view_pager, homeTab.value);
    }

    @ColorRes
    private int getHomeTabsColorStateListId() {
        return R.color.home_tab_color_state_list;
    }

    /**
     * getItem returns a held instance rather than creating one. FragmentPagerAdapter calls it only
     * when no fragment is stored under the page's tag, and this activity also calls it directly to
     * reach fragments.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<BaseFragment> fragments = new ArrayList<>();

        ViewPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public BaseFragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        void addFrag(final BaseFragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // The tabs have no text titles; setupTabs supplies custom views for all five.
            return null;
        }
    }

    /**
     * A public entry point that forwards the address-header tap to the presenter.
     */
    public void onAddressHeaderPressed() {
        presenter.onAddressHeaderPressed();
    }

}
