/*
 * Shows one shopping center's details: a header with the center's data and stores, a paged list of
 * offers and catalogues below it, and optional ad slots between the list items. The activity is
 * the passive view of ShoppingCenterPresenter. onCreate injects dependencies, reads the center id
 * and calls presenter.init, then bindPresenter. initializeView later builds the header, adapters
 * and pagination from the data it receives. Clicks from the header, list items, menu and retry
 * button go straight to the presenter, which calls back into the navigate, show and add methods
 * here. headerView, contentAdapter and paginate are assigned only in initializeView, so
 * addLoadedContent and addLoadedStores rely on it having run first.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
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
import com.welvenor.android.disu.content.ContentAdapter;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.gallery.GalleryActivity;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.stores.list.StoreListActivity;
import com.welvenor.android.disu.tracking.enums.PageView;
import com.welvenor.android.disu.tutorial.Anchor;
import com.welvenor.android.disu.tutorial.Position;
import com.welvenor.android.disu.tutorial.Tutorial;
import com.welvenor.android.disu.tutorial.TutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ShoppingCenterActivity extends BaseActivity
        implements ShoppingCenterView,
        ShoppingCenterHeaderView.Listener,
        ContentAdapter.Listener,
        Paginate.Callbacks {

    /**
     * Intent extra key under which getIntent stores the center id and from which onCreate reads
     * it.
     */
    public static final String EXTRA_SHOPPING_CENTER_ID = "extra_shopping_center_id";

    /**
     * Filled by the Dagger component in injectDependencies before any of these fields are used.
     */
    @Inject ShoppingCenterPresenter presenter;
    @Inject Picasso picasso;
    @Inject DeviceType deviceType;
    @Inject BannerUIController bannerUIController;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.view_animator) BetterViewAnimator viewAnimator;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.fl_content_container) FrameLayout contentContainer;

    /**
     * Created in initializeView and then handed to contentAdapter as its header, so it scrolls
     * with the list.
     */
    private ShoppingCenterHeaderView headerView;
    private ContentAdapter contentAdapter;
    /**
     * Stays null unless initializeView ran with shouldShowAds true, which is why onDestroy and
     * refreshSmartAdAdapter check it.
     */
    private RecyclerSmartAdAdapter smartAdAdapter;
    private Paginate paginate;

    /**
     * The id is stored as a long extra, so onCreate reads it back with getLongExtra.
     */
    public static Intent getIntent(Context context, long shoppingCenterId) {
        Intent intent = new Intent(context, ShoppingCenterActivity.class);
        intent.putExtra(EXTRA_SHOPPING_CENTER_ID, shoppingCenterId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.shopping_center_activity);
        ButterKnife.bind(this);
        setInfoMessageContainer(contentContainer);
        setCustomActionbarView(toolbar, null, null, true, false);
        // Adds the spacer drawable as a divider between list items.
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.spacer_6dp)));

        // With no id extra, -1 goes to the presenter, the same value getLongExtra would give as
        // its default.
        if (getIntent().hasExtra(EXTRA_SHOPPING_CENTER_ID)) {
            presenter.init(this, getIntent().getLongExtra(EXTRA_SHOPPING_CENTER_ID, -1));
        } else {
            presenter.init(this, -1);
        }

        // Called after init, so the presenter already holds this view and the id when it is bound.
        bindPresenter(presenter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu_light, menu);
        // Tints menu icons with the toolbar title color so the search icon matches the title set
        // in initializeView.
        ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
                                    ContextCompat.getColor(this, R.color.shopping_center_toolbar_title_color));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and search go to the presenter and return true to consume the event; any other item
        // falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onHomePressed();
                break;
            case R.id.menu_search:
                presenter.onSearchPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Lets the ad adapter release its resources before the activity is torn down.
        if (smartAdAdapter != null) {
            smartAdAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        // Builds the screen's component on top of the app component and injects the @Inject fields
        // of this activity.
        DaggerShoppingCenterComponent.builder()
                .appComponent(component())
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // The presenter hears about the back press before the superclass handles it.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @OnClick(R.id.btn_retry)
    @SuppressWarnings("unused")
    public void onRetryPressed() {
        presenter.onRetryPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isTablet10() {
        // Uses getDeviceType from the base class rather than the injected deviceType field.
        return getDeviceType().isTablet10();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showProgress() {
        // The view animator shows one child at a time: progress, error or the recycler view.
        viewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
    }

    @Override
    public void showError() {
        viewAnimator.setDisplayedChildId(R.id.error_layout);
    }

    @Override
    public void initializeView(ShoppingCenter shoppingCenter,
                               List<Content> products,
                               boolean hasMoreContent,
                               List<Store> stores,
                               boolean hasMoreStores,
                               Location currentLocation,
                               boolean shouldShowAds,
                               boolean isSubscribed,
                               AdServerTargeting adServerTargeting,
                               Locale locale) {
        // Restyles the toolbar and status bar with the shopping-center colors, as the title would
        // otherwise keep the default style.
        tvToolbarTitle.setText(shoppingCenter.getName());
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.shopping_center_toolbar_title_color));
        tvToolbarTitle.setGravity(Gravity.CENTER);
        toolbar.setBackgroundResource(R.color.primary_shopping_center);
        ColorUtils.changeStatusBarColor(getWindow(),
                                        ContextCompat.getColor(this, R.color.primary_dark_shopping_center));

        headerView = new ShoppingCenterHeaderView(this);
        // The header gets the first page of stores and hasMoreStores; later pages arrive through
        // addLoadedStores.
        headerView.bindTo(shoppingCenter, stores, hasMoreStores, currentLocation, picasso, isSubscribed, locale);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                              ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setListener(this);

        // The same location and locale given to the header are used to render list items.
        contentAdapter = new ContentAdapter(this, picasso, deviceType, currentLocation, locale);
        contentAdapter.setHeaderView(headerView);
        contentAdapter.addData(products);
        contentAdapter.setListener(this);

        // Adapter positions handed to the layout manager; 0 is always the header, followed by each
        // ad slot position when ads are on. For example, ad infos at 4 and 10 give the list [0, 4,
        // 10].
        List<Integer> positions = new ArrayList<>();
        positions.add(0);
        if (shouldShowAds) {
            // Ad slots are computed from the size of the first product page only; later pages only
            // trigger a refresh of the existing ad adapter.
            List<SmartAdInfo> adInfos = bannerUIController
                    .createShoppingCenterProductListSmartAdInfos(products.size(), adServerTargeting);
            for (SmartAdInfo info : adInfos) {
                positions.add(info.getPosition());
            }
            // The ad adapter wraps contentAdapter, so with ads on it replaces contentAdapter as
            // the recycler's adapter, while data is still added through contentAdapter.
            smartAdAdapter = new RecyclerSmartAdAdapter(this, contentAdapter, adInfos, bannerUIController);
        }

        recyclerView.setLayoutManager(UIHelpers.createLayoutManager(this, getDeviceType(), positions));
        recyclerView.setAdapter(shouldShowAds ? smartAdAdapter : contentAdapter);

        // Paginate calls onLoadMore when the user scrolls within 3 items of the list end, checking
        // isLoading and hasLoadedAllItems first, and shows a loading row meanwhile.
        paginate = Paginate.with(recyclerView, this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(this))
                .setLoadingTriggerThreshold(3)
                .build();
        // With false here, no further page is requested until addLoadedContent sets it again.
        paginate.setHasMoreDataToLoad(hasMoreContent);

        // The list becomes visible only after header, adapters and pagination are ready.
        viewAnimator.setDisplayedChildId(R.id.recycler_view);
    }

    @Override
    public void addLoadedContent(List<Content> products, boolean hasMore) {
        // Appends the next page; hasMore tells Paginate whether to keep requesting pages.
        contentAdapter.addData(products);
        paginate.setHasMoreDataToLoad(hasMore);
        // Notifies the wrapping ad adapter so it re-reads the grown content list.
        refreshSmartAdAdapter();
    }

    @Override
    public void addLoadedStores(List<Store> stores, boolean hasMore) {
        // Store paging lives in the header; the header asks for more through
        // onLoadMoreStoresRequested.
        headerView.addLoadedStores(stores, hasMore);
    }

    @Override
    public void showSubscriptionTutorial(int animationDelay) {
        // Final so the click lambda below can hide the same tutorial view.
        final TutorialView tutorialView = new TutorialView(this);
        TutorialInfoView tutorialInfoView = new TutorialInfoView(this);
        tutorialInfoView.setMessage(getString(R.string.tutorial_message_shopping_center_subscription));
        // The tutorial points at the header's subscription label, so headerView must already
        // exist.
        Tutorial tutorial = new Tutorial.Builder(getContext(), headerView.getSubscriptionLabelView())
                .setInfoView(tutorialInfoView)
                .setTargetViewClickListener(() -> tutorialView.hide())
                .setPosition(Position.BOTTOM)
                .setAnchor(Anchor.START)
                .build();

        tutorialView.setTutorial(tutorial);
        // The presenter chooses the delay before the tutorial animates in.
        tutorialView.show(this, animationDelay);
    }

    @Override
    public void showUnsubscribeInfoDialog() {
        final UnsubscribeInfoDialog dialog = UnsubscribeInfoDialog
                .getInstance(getString(R.string.shopping_center_details_unsubscribe_info_message));

        // Passes the user's don't-show-again choice to the presenter before closing the dialog;
        // the close button only dismisses.
        dialog.setUnsubscribeListener(dontShowAgain -> {
            presenter.onUnsubscribeConfirmed(dontShowAgain);
            dialog.dismiss();
        });

        dialog.setCloseListener(() -> dialog.dismiss());

        dialog.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void navigateToHomeScreen() {
        // Delegates to the base-class navigation helper.
        navigateHomeScreen();
    }

    @Override
    public void navigateToStoreScreen(long storeId) {
        startActivity(StoreActivity.getIntent(this, storeId));
    }

    @Override
    public void navigateToGalleryScreen(Gallery gallery, long id, PageView pageView, int position) {
        // The gallery is opened with the SHOPPING_CENTER item type along with the presenter's id,
        // page view and start position.
        startActivity(GalleryActivity.getIntent(this, gallery, id, pageView, position, ItemType.SHOPPING_CENTER));
    }

    @Override
    public void navigateToAllStoresScreen(ShoppingCenter shoppingCenter) {
        startActivity(StoreListActivity.getIntent(this, shoppingCenter));
    }

    @Override
    public void navigateToOfferScreen(long id) {
        startActivity(OfferActivity.getIntent(this, id));
    }

    @Override
    public void navigateToCatalogueScreen(long id) {
        startActivity(CatalogueActivity.getIntent(this, id));
    }

    @Override
    public void navigateToSearchScreen() {
        navigateSearchScreen();
    }

    @Override
    public boolean startCallIfAvailable(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));

        boolean isCallStarted = false;

        // Returns true only when the device has a phone and some app handles the dial intent;
        // otherwise false, so the caller can show the unavailable message.
        if (AndroidUtils.isPhoneAvailable(this) &&
                AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
            isCallStarted = true;
        }

        return isCallStarted;
    }

    @Override
    public void showErrorMessagePhoneUnavailable(String shoppingCenterName, String phoneNumber) {
        // The center name and then the phone number fill the string resource's placeholders in
        // that order.
        String message = String.format(getString(R.string.facility_toast_msg_phone_call_unavailable),
                                       shoppingCenterName,
                                       phoneNumber);

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openUrlInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no app can open the URL, the request is dropped without any message.
        if (AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
        }
    }

    @Override
    public void onGalleryPressed(Media media) {
        presenter.onGalleryPressed(media);
    }

    @Override
    public void onStoreListItemPressed(Store store) {
        presenter.onStoreListItemPressed(store);
    }

    @Override
    public void onViewOnMapPressed() {
        presenter.onViewOnMapPressed();
    }

    @Override
    public void onSubscriptionPressed() {
        presenter.onSubscriptionPressed();
    }

    @Override
    public void onSubscriptionLabelPressed() {
        presenter.onSubscriptionLabelPressed();
    }

    @Override
    public void onLoadMoreStoresRequested() {
        presenter.onLoadMoreStoresRequested();
    }

    @Override
    public boolean isLoadingMoreStores() {
        return presenter.isStoresLoading();
    }

    @Override
    public boolean hasLoadedAllStores() {
        return presenter.hasLoadedAllStores();
    }

    @Override
    public void onPhonePressed() {
        presenter.onPhonePressed();
    }

    @Override
    public void onShowAllStoresPressed() {
        presenter.onShowAllStoresPressed();
    }

    @Override
    public void onWebPressed() {
        presenter.onWebPressed();
    }

    @Override
    public void onWorkingHoursExpanded() {
        presenter.onWorkingHoursExpanded();
    }

    @Override
    public void openMap(double latitude, double longitude, String label) {
        // Builds a map URI from the coordinates and label, then wraps it in a map intent; without
        // a map app a toast is shown instead.
        Uri gmmIntentUri = LocationHelpers.createLocationUri(latitude, longitude, label);
        Intent mapIntent = AndroidUtils.createMapIntentForLocation(gmmIntentUri);

        if (AndroidUtils.canHandleIntent(this, mapIntent)) {
            startActivity(mapIntent);
        } else {
            Toast.makeText(this, getString(R.string.map_application_unavailable_error_message), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void refreshSubscriptionState(boolean isSubscribed) {
        // Subscription updates can come before initializeView has built the header, so they are
        // ignored until then.
        if (headerView != null) {
            headerView.refreshSubscriptionState(isSubscribed);
        }
    }

    @Override
    public void changeSubscriptionState(boolean isSubscribed) {
        if (headerView != null) {
            headerView.changeSubscriptionState(isSubscribed);
        }
    }

    @Override
    public void onContentPressed(int position, Content content) {
        // Only offers and catalogues react to clicks; any other content type is ignored. Each cast
        // relies on the reported type matching the object's class.
        if (content.getType().equals(ItemType.OFFER)) {
            Offer offer = (Offer) content;
            presenter.onOfferItemPressed(offer, position);
        } else if (content.getType().equals(ItemType.CATALOGUE)) {
            Catalogue catalogue = (Catalogue) content;
            presenter.onCatalogueItemPressed(catalogue, position);
        }
    }

    @Override
    public void onContentViewCreated(Content content) {
        // Reports display events only for offers and catalogues, both handled as Product.
        if (content.getType().equals(ItemType.OFFER) || content.getType().equals(ItemType.CATALOGUE)) {
            presenter.onProductItemDisplayed((Product) content);
        }
    }

    /**
     * Paginate callback; the presenter loads the next page and returns it through
     * addLoadedContent.
     */
    @Override
    public void onLoadMore() {
        presenter.onLoadMoreContentRequested();
    }

    @Override
    public boolean isLoading() {
        // Paginate will not call onLoadMore while this is true.
        return presenter.isContentLoading();
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Paginate will not call onLoadMore once this is true.
        return presenter.hasLoadedAllContent();
    }

    /**
     * Gives direct access to the injected presenter.
     */
    public ShoppingCenterPresenter getPresenter() {
        return presenter;
    }

    /**
     * No-op when ads are off, since contentAdapter is then the recycler's adapter.
     */
    private void refreshSmartAdAdapter() {
        if (smartAdAdapter != null) {
            smartAdAdapter.notifyDataSetChanged();
        }
    }
}
