/*
 * Runs the screen for a single store: a header widget with tabs, and below it a paginated
 * RecyclerView of content items that may be wrapped in an ad adapter. The presenter drives
 * everything. onCreate hands it the store id and tab, and the presenter calls back through the
 * StoreView methods to build the header, fill the list and navigate. Order matters: initHeaderView
 * must run before setupList, because setupList attaches storeHeader to the adapter. setupList must
 * run before addLoadedOffers or any setup*Tab method, since those use contentAdapter and paginate.
 * Paginate and ContentAdapter callbacks are forwarded to the presenter.
 */
package com.welvenor.android.disu.stores;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.banners.RecyclerSmartAdAdapter;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.categories.CategoryFilterActivity;
import com.welvenor.android.disu.content.ContentAdapter;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.PicassoPauseOnRecyclerScrollListener;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.list.StoreListActivity;
import com.welvenor.android.disu.tutorial.Anchor;
import com.welvenor.android.disu.tutorial.Position;
import com.welvenor.android.disu.tutorial.Tutorial;
import com.welvenor.android.disu.tutorial.TutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StoreActivity extends BaseActivity implements StoreView, Paginate.Callbacks, ContentAdapter.Listener {
    /**
     * Only this value counts as "buy in store": isOpenedFromBuyInStore compares the extra written
     * by the three-argument getIntent overload against it.
     */
    public static final int SOURCE_DESTINATION_BUY_IN_STORE = 3;
    public static final int DEFAULT_OPEN_TAB = StoreTab.CATALOGUE.value;
    private static final String EXTRA_OPEN_TAB = "extra_open_tab";
    private static final String EXTRA_STORE_ID = "extra_store_id";
    /**
     * The key's text differs from its use; it stores the int source destination read back by
     * isOpenedFromBuyInStore.
     */
    private static final String EXTRA_SOURCE_DESTINATION = "extra_from_notification";
    private static final String QUERY_PARAM_STORE_ID = "store_id";
    /**
     * Grid column count on 10-inch tablets; items given a span of this value fill the whole row.
     */
    private static final int TAB_10_COLUMNS = 2;

    @BindView(R.id.rv_store_details)
    RecyclerView recyclerView;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar_title)
    FontTextView toolbarTitle;

    @BindView(R.id.fab_store_filter)
    FloatingActionButton storeFilterButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    Picasso picasso;

    @Inject
    BannerUIController bannerUIController;

    @Inject
    DeviceType deviceType;

    @Inject
    StorePresenter presenter;

    /**
     * Stays null until initHeaderView runs. hideTabs and the subscription methods check for null,
     * but toggleWorkingHours, showSubscriptionTutorial and the open*Tab methods do not.
     */
    private StoreHeaderWidget storeHeader;
    private Paginate paginate;
    private ContentAdapter contentAdapter;
    /**
     * Created by updateBanners only when ads are shown. refreshAdListAdapterIfNeeded treats null
     * as "no ads".
     */
    private RecyclerSmartAdAdapter recyclerSmartAdAdapter;
    /**
     * Set in setupList and read by the span lookup, which must therefore not run before setupList.
     */
    private boolean shouldShowAds;
    private AdServerTargeting adServerTargeting;

    /**
     * Passed to setCustomActionbarView in onCreate, so taps on the toolbar reach the presenter.
     */
    private View.OnClickListener actionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onActionBarPressed();
        }
    };

    /**
     * Builds on the two-argument overload, so the intent also carries the store id and the default
     * tab. Inside onCreate, the no-argument getIntent() is Activity's own method, not these static
     * helpers.
     */
    public static Intent getIntent(Context context, long storeId, int sourceDestination) {
        final Intent intent = getIntent(context, storeId);
        intent.putExtra(EXTRA_SOURCE_DESTINATION, sourceDestination);
        return intent;
    }

    /**
     * The two three-argument overloads differ only in where the int and the long sit. The static
     * types of the arguments decide which one is called, and two int arguments match both.
     */
    public static Intent getIntent(Context context, int openTab, long selectedStoreId) {
        final Intent intent = getIntent(context, selectedStoreId);
        intent.putExtra(EXTRA_OPEN_TAB, openTab);
        return intent;
    }

    public static Intent getIntent(Context context, long selectedStoreId) {
        final Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra(EXTRA_STORE_ID, selectedStoreId);
        // Every intent carries a tab. The openTab overload overwrites this default after the call.
        intent.putExtra(EXTRA_OPEN_TAB, DEFAULT_OPEN_TAB);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.store_activity);
        // Views must be bound before they are used by setInfoMessageContainer and the toolbar
        // setup below.
        ButterKnife.bind(this);
        setInfoMessageContainer(coordinatorLayout);

        setCustomActionbarView(toolbar, null, actionBarClickListener, true, false);

        toolbarTitle.setGravity(Gravity.CENTER);

        // The store id comes from one of three places: an explicit extra, a deep-link query
        // parameter, or nowhere, in which case init gets only the view.
        if (getIntent().hasExtra(EXTRA_STORE_ID)) {
            presenter.init(this, getIntent().getExtras().getLong(EXTRA_STORE_ID),
                    getIntent().getIntExtra(EXTRA_OPEN_TAB, DEFAULT_OPEN_TAB));

            // The buy-in-store source is checked only for intents built with the extra, never for
            // deep links.
            if (isOpenedFromBuyInStore()) {
                presenter.onOpenedFromBuyInStore();
            }
        } else if (getIntent().getData() != null && getIntent().getData().getQueryParameter(QUERY_PARAM_STORE_ID) != null) {
            // Long.valueOf throws NumberFormatException if the query parameter is not a plain
            // number; such a link is then handled like one without a store id.
            Long deepLinkStoreId = null;
            try {
                // The enclosing condition already ensures the parameter is not null, so only a
                // parse failure can leave this null.
                deepLinkStoreId = Long.valueOf(getIntent().getData().getQueryParameter(QUERY_PARAM_STORE_ID));
            } catch (NumberFormatException e) {
                deepLinkStoreId = null;
            }
            if (deepLinkStoreId != null) {
                presenter.init(this, deepLinkStoreId);
            } else {
                presenter.init(this);
            }
        } else {
            presenter.init(this);
        }

        // Runs after init on every path, so the presenter is set up before being bound.
        bindPresenter(presenter);
    }

    private boolean isOpenedFromBuyInStore() {
        // Checking hasExtra first matters, because getInt returns 0 for a missing key and would
        // otherwise compare that 0.
        return getIntent().hasExtra(EXTRA_SOURCE_DESTINATION)
                && getIntent().getExtras().getInt(EXTRA_SOURCE_DESTINATION) == SOURCE_DESTINATION_BUY_IN_STORE;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu_light, menu);
        // Tints each icon of the toolbar's menu with the dark content colour after inflation.
        ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
                ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true, so the two presenter cases report the item as handled; other ids defer
        // to the superclass result.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onMenuItemPressedHome();
                break;
            case R.id.menu_search:
                presenter.onMenuItemPressedSearch();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before super finishes or pops the activity.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad adapter exists only if ads were shown, hence the null check.
        if (recyclerSmartAdAdapter != null) {
            recyclerSmartAdAdapter.onDestroy();
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerStoreComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_retry)
    public void onRetryButtonPressed() {
        presenter.onRetryButtonPressed();
    }

    @OnClick(R.id.fab_store_filter)
    public void onFilterPressed() {
        presenter.onFilterPressed();
    }

    @Override
    public void openStoreFilter(Store store) {
        startActivity(CategoryFilterActivity.getIntent(this, store));
    }

    @Override
    public void toggleWorkingHours() {
        storeHeader.toggleWorkingHours();
    }

    @Override
    public void showSubscriptionTutorial(int animationDelay) {
        // Anchors a tutorial below the header's subscription label, aligned to its start. Tapping
        // the label hides the tutorial, and animationDelay is passed on to show.
        final TutorialView tutorialView = new TutorialView(this);
        final TutorialInfoView infoView = new TutorialInfoView(this);
        infoView.setMessage(getString(R.string.tutorial_message_store_subscription));
        final Tutorial tutorial = new Tutorial.Builder(getContext(), storeHeader.getSubscriptionLabelView())
                .setInfoView(infoView)
                .setTargetViewClickListener(tutorialView::hide)
                .setPosition(Position.BOTTOM)
                .setAnchor(Anchor.START)
                .build();

        tutorialView.setTutorial(tutorial);
        tutorialView.show(this, animationDelay);
    }

    @Override
    public void showUnsubscribeInfo() {
        UnsubscribeInfoDialog unsubscribeInfoDialog = UnsubscribeInfoDialog.getInstance(
                getString(R.string.store_activity_unsubscribe_info_message));
        // The dialog reports the "don't show again" choice to the presenter before closing. The
        // close listener only dismisses, so the presenter hears nothing then.
        unsubscribeInfoDialog.setUnsubscribeListener(dontShowAgain -> {
            presenter.onUnsubscribeConfirmed(dontShowAgain);
            unsubscribeInfoDialog.dismiss();
        });
        unsubscribeInfoDialog.setCloseListener(unsubscribeInfoDialog::dismiss);
        unsubscribeInfoDialog.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void hideTabs() {
        if (storeHeader != null) {
            storeHeader.hideTabs();
        }
    }

    @Override
    public void setupList(List<Content> contents,
                          boolean hasMorePages,
                          AdServerTargeting adServerTargeting,
                          boolean showAds,
                          Locale locale,
                          Location defaultLocation) {
        // A fresh adapter is built on each call, with storeHeader set as its header. That is why
        // initHeaderView must come first.
        contentAdapter = new ContentAdapter(this, picasso, deviceType, defaultLocation, locale);
        contentAdapter.setHeaderView(storeHeader);
        contentAdapter.addData(contents);
        contentAdapter.setListener(this);
        recyclerView.addOnScrollListener(new PicassoPauseOnRecyclerScrollListener(picasso, "picasso_tag", true, true));
        shouldShowAds = showAds;
        this.adServerTargeting = adServerTargeting;
        // updateBanners reads contentAdapter and adServerTargeting, so both must be assigned
        // above. It creates recyclerSmartAdAdapter, which setAdapter uses below.
        if (shouldShowAds) {
            updateBanners();
        }
        // The grid's span lookup reads shouldShowAds and the adapters, all of which are set by
        // this point.
        recyclerView.setLayoutManager(createLayoutManager());

        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.spacer_6dp), false, true));
        // With ads, the ad adapter wraps contentAdapter and is attached in its place.
        recyclerView.setAdapter(shouldShowAds ? recyclerSmartAdAdapter : contentAdapter);

        // Paginate calls onLoadMore once the list scrolls within one item of its end, asking
        // isLoading and hasLoadedAllItems first.
        paginate = Paginate.with(recyclerView, StoreActivity.this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(this))
                .setLoadingTriggerThreshold(1)
                .build();
        paginate.setHasMoreDataToLoad(hasMorePages);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initHeaderView(Store store, Location location, boolean isSubscribed, boolean shouldSetupNewTab,
                               Locale locale) {

        toolbarTitle.setText(store.getName());
        storeHeader = new StoreHeaderWidget(this);
        storeHeader.bindPresenter(presenter);
        storeHeader.bind(store, location, isSubscribed, shouldSetupNewTab, locale);
        storeHeader.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
    }

    @Override
    public void hideProgress() {
        loadingLayout.setVisibilityAnimated(View.GONE);
    }

    @Override
    public void showProgress() {
        loadingLayout.setLayoutStateAnimated(0);
    }

    @Override
    public void showError() {
        loadingLayout.setLayoutStateAnimated(1);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void hideFilterButton() {
        storeFilterButton.hide();
    }

    @Override
    public void showFilterButton() {
        storeFilterButton.show();
    }

    @Override
    public void addLoadedOffers(List<Content> offers, boolean hasMorePages) {
        // Appends the next page, unlike the setup*Tab methods, which replace the list.
        contentAdapter.addData(offers);
        paginate.setHasMoreDataToLoad(hasMorePages);
        // The item count has changed, so ad slots are recomputed for the new count.
        refreshAdListAdapterIfNeeded();
    }

    @Override
    public void openMap(double latitude, double longitude, String storeName) {
        Uri locationUri = LocationHelpers.createLocationUri(latitude, longitude, storeName);
        Intent intent = AndroidUtils.createMapIntentForLocation(locationUri);

        // When no app can show a map, a toast is shown instead of starting the intent.
        if (AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.map_application_unavailable_error_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void refreshSubscriptionState(boolean isSubscribed) {
        if (storeHeader != null) {
            storeHeader.refreshSubscriptionState(isSubscribed);
        }
    }

    @Override
    public void changeSubscriptionState(boolean subscribed) {
        if (storeHeader != null) {
            storeHeader.changeSubscriptionState(subscribed);
        }
    }

    @Override
    public boolean startCallIfAvailable(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in. It returns false when the device
        // has no phone or no app handles the intent, letting the caller fall back to
        // showErrorMessagePhoneUnavailable.
        boolean called = false;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (AndroidUtils.isPhoneAvailable(this) && AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
            called = true;
        }
        return called;
    }

    @Override
    public void showErrorMessagePhoneUnavailable(String storeName, String phoneNumber) {
        // The format string receives the store name first, then the number.
        String toastMsg = String.format(getString(R.string.facility_toast_msg_phone_call_unavailable), storeName, phoneNumber);
        Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setupOfferTab(List<Content> contents, boolean hasMorePages) {
        // Replaces the list with the chosen tab's first page and resets the "more pages" flag to
        // that tab's value.
        contentAdapter.swapData(contents);
        refreshAdListAdapterIfNeeded();
        paginate.setHasMoreDataToLoad(hasMorePages);
    }

    @Override
    public void setupCatalogueTab(List<Content> contents, boolean hasMorePages) {
        contentAdapter.swapData(contents);
        refreshAdListAdapterIfNeeded();
        paginate.setHasMoreDataToLoad(hasMorePages);
    }

    @Override
    public void setupNewTab(List<Content> contents, boolean hasMorePages) {
        contentAdapter.swapData(contents);
        refreshAdListAdapterIfNeeded();
        paginate.setHasMoreDataToLoad(hasMorePages);
    }

    /**
     * Does nothing when ads are off. Otherwise it recomputes ad slots and redraws the wrapped
     * list.
     */
    private void refreshAdListAdapterIfNeeded() {
        if (recyclerSmartAdAdapter != null) {
            updateBanners();
            recyclerSmartAdAdapter.notifyDataSetChanged();
        }
    }

    private void updateBanners() {
        // The count handed to the ad controller is one less than the adapter's item count; for
        // example, 11 adapter items give 10.
        int listItemsCount = contentAdapter.getItemCount() - 1;
        List<SmartAdInfo> infos = bannerUIController.createStoreOfferListAdInfos(listItemsCount, adServerTargeting);
        // The first call wraps contentAdapter in a new ad adapter. Later calls only swap in the
        // new ad infos, keeping the same adapter attached to the list.
        if (recyclerSmartAdAdapter == null) {
            recyclerSmartAdAdapter = new RecyclerSmartAdAdapter(this, contentAdapter, infos, bannerUIController);
        } else {
            recyclerSmartAdAdapter.setSmartAdInfos(infos);
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager;

        // On 10-inch tablets the list is a two-column grid whose spans come from
        // getSpanSizeLookup; everywhere else it is a vertical list.
        if (deviceType.isTablet10()) {
            layoutManager = new GridLayoutManager(this, TAB_10_COLUMNS);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(getSpanSizeLookup());
        } else {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }

        return layoutManager;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 100 take the full row, everything else a single column
                int result = 1;
                if (shouldShowAds) {
                    // Asks the ad adapter for the type without its offset. With TAB_10_COLUMNS =
                    // 2, a type of 1 or 100 yields span 2, and any other type yields span 1.
                    int itemType = recyclerSmartAdAdapter.getItemViewTypeWithoutOffset(position);
                    switch (itemType) {
                        case 1:
                        case 100:
                            result = TAB_10_COLUMNS;
                            break;
                        default:
                            result = 1;
                            break;
                    }
                } else {
                    // Without ads, only type 1 widens to the full row; type 100 is not checked on
                    // this path.
                    int itemType = contentAdapter.getItemViewType(position);
                    if (itemType == 1) {
                        result = TAB_10_COLUMNS;
                    }
                }
                return result;
            }
        };
    }

    @Override
    public void openOfferTab() {
        // The header opens the tab only if it is active.
        storeHeader.openTabIfActive(StoreTab.OFFER);
    }

    @Override
    public void openCatalogueTab() {
        storeHeader.openTabIfActive(StoreTab.CATALOGUE);
    }

    @Override
    public void openNewTab() {
        storeHeader.openTabIfActive(StoreTab.NEW);
    }

    @Override
    public void openFirstActiveTab() {
        storeHeader.openFirstActiveTab();
    }

    @Override
    public void openUrlInBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openHomeScreen() {
        navigateHomeScreen();
    }

    @Override
    public void openSearchScreen() {
        navigateSearchScreen();
    }

    @Override
    public void openStoreListScreen(Company company) {
        startActivity(StoreListActivity.getIntent(this, company));
    }

    @Override
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void navigateToShoppingCenterActivity(long shoppingCenterId) {
        startActivity(ShoppingCenterActivity.getIntent(this, shoppingCenterId));
    }

    @Override
    public void navigateToOfferActivity(long offerId) {
        startActivity(OfferActivity.getIntent(this, offerId));
    }

    @Override
    public void navigateToCatalogueActivity(long catalogueId) {
        startActivity(CatalogueActivity.getIntent(this, catalogueId));
    }

    @Override
    public boolean isTablet10() {
        // Reads the device type through the base class, not the injected deviceType field.
        return getDeviceType().isTablet10();
    }

    @Override
    public void onLoadMore() {
        // The three Paginate callbacks just defer to the presenter, which owns the loading state.
        presenter.onLoadMore();
    }

    @Override
    public boolean isLoading() {
        return presenter.isLoading();
    }

    @Override
    public boolean hasLoadedAllItems() {
        return presenter.hasLoadedAllItems();
    }

    @Override
    public void onContentPressed(int position, Content content) {
        // Offers and catalogues are forwarded with their position; other content types are ignored
        // here.
        if (content.getType().equals(ItemType.OFFER)) {
            presenter.onOfferItemPressed(position, (Offer) content);
        } else if (content.getType().equals(ItemType.CATALOGUE)) {
            presenter.onCatalogueItemPressed(position, (Catalogue) content);
        }
    }

    @Override
    public void onContentViewCreated(Content content) {
        // The cast requires the content to be a Product; any other type throws ClassCastException.
        presenter.onProductItemViewCreated((Product) content);
    }
}
