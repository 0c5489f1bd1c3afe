/*
 * Shows a store's offers and catalogues for one category as the view side of a presenter: onCreate
 * reads the store id and either a parcelled category or a category id from the launching intent
 * and hands them to the injected presenter, which then calls back into the view methods here.
 * initView builds the list from the first page of content. Later pages are requested by Paginate
 * through onLoadMore and arrive in addLoadedOffers. When the store allows ads, a smart-ad adapter
 * wraps the content adapter and is notified on each append. Toolbar, back, retry, subscription and
 * item taps are forwarded to the presenter, which decides navigation and closing.
 */
package com.welvenor.android.disu.stores.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.PicassoPauseOnRecyclerScrollListener;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.notifications.SubscriptionSection;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.tutorial.Anchor;
import com.welvenor.android.disu.tutorial.Position;
import com.welvenor.android.disu.tutorial.Tutorial;
import com.welvenor.android.disu.tutorial.TutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StoreFilterActivity extends BaseActivity implements StoreFilterView, Paginate.Callbacks, ContentAdapter.Listener {

    /**
     * The store id is part of both launch forms. The category comes either as a parcelable object
     * or as a bare id, and onCreate checks which of these extras is present.
     */
    private static final String EXTRA_STORE_ID = "extra_store_id";
    private static final String EXTRA_STORE_CATEGORY = "extra_store_category";
    private static final String EXTRA_STORE_CATEGORY_ID = "extra_store_category_id";

    @Inject StoreFilterPresenter presenter;
    @Inject Picasso picasso;
    @Inject BannerUIController bannerUIController;

    @BindView(R.id.toolbar_title) TextView tvToolbarTitle;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView (R.id.fl_content_container) FrameLayout contentContainer;

    @BindView(R.id.filter_content) View filterContent;

    @BindView(R.id.rv_store_details) RecyclerView rvStoreDetails;

    @BindView(R.id.subscription_section) SubscriptionSection subscriptionSection;

    @BindView(R.id.loading_layout) LoadingLayout loadingLayout;

    @BindView(R.id.fii_store_info) FacilityInfoItemWidget storeInfo;

    private Paginate paginate;

    private ContentAdapter contentAdapter;
    private RecyclerSmartAdAdapter recyclerSmartAdAdapter;
    private boolean startedFromNotification;

    /**
     * Launch form carrying the whole category object, which selects the presenter.init overload
     * that takes a StoreCategory.
     */
    public static Intent getIntent(Context context, long storeId, StoreCategory storeCategory) {
        Intent intent = new Intent(context, StoreFilterActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_STORE_CATEGORY, storeCategory);
        return intent;
    }

    /**
     * Launch form carrying only the category id, so the presenter receives the id alone.
     */
    public static Intent getIntent(Context context, long storeId, long categoryId) {
        Intent intent = new Intent(context, StoreFilterActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_STORE_CATEGORY_ID, categoryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.store_filter_activity);
        ButterKnife.bind(this);

        setInfoMessageContainer(contentContainer);
        setCustomActionbarView(toolbar, null, toolbarClickListener, false, true);

        // The parcelable form is checked first, so an intent carrying both category extras uses
        // the object. An intent missing the store id, or missing both category extras, falls
        // through to presenter.init(this) with no ids. The 0 defaults are unreachable because
        // hasExtra was checked.
        if (getIntent().hasExtra(EXTRA_STORE_ID) && getIntent().hasExtra(EXTRA_STORE_CATEGORY)) {
            presenter.init(this, getIntent().getLongExtra(EXTRA_STORE_ID, 0), (StoreCategory) getIntent().getParcelableExtra(EXTRA_STORE_CATEGORY));
        } else if (getIntent().hasExtra(EXTRA_STORE_ID) && getIntent().hasExtra(EXTRA_STORE_CATEGORY_ID)) {
            presenter.init(this, getIntent().getLongExtra(EXTRA_STORE_ID, 0), getIntent().getLongExtra(EXTRA_STORE_CATEGORY_ID, 0));
        } else {
            presenter.init(this);
        }

        bindPresenter(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad adapter is created only in initView and only when the store shows ads, so it can
        // be null here.
        if (recyclerSmartAdAdapter != null) {
            recyclerSmartAdAdapter.onDestroy();
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerStoreFilterComponent.builder().appComponent(component()).build().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The close menu is inflated into the custom toolbar rather than into the passed Menu, and
        // its icons are tinted to the dark toolbar content color.
        toolbar.inflateMenu(R.menu.close_menu);
        ColorUtils.tintAllMenuIcons(toolbar.getMenu(), ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The flag is read on each prepare pass, so the close item is removed only if
        // setStartedFromNotification(true) ran before that pass.
        if (startedFromNotification) {
            toolbar.getMenu().removeItem(R.id.menu_close);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button and the hardware back button both go to presenter.onBackPressed.
        // The close item instead cancels the filter.
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onBackPressed();
                handled = true;
                break;
            case R.id.menu_close:
                presenter.onFilterCancelPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never runs here. Leaving depends on the
        // presenter calling close or navigating away.
        presenter.onBackPressed();
    }

    @OnClick(R.id.fii_store_info)
    public void onStoreInfoPressed() {
        presenter.onStoreInfoPressed();
    }

    @OnClick(R.id.btn_retry)
    public void onRetryButtonPressed() {
        presenter.onRetryButtonPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView(
        Store store,
        List<Content> data,
        Location currentLocation,
        boolean hasMore,
        AdServerTargeting adServerTargeting,
        String categoryName,
        Locale locale) {

        // Store header first, then the content adapter seeded with the first page. That adapter
        // stays the data owner even when an ad wrapper is displayed.
        storeInfo.bindTo(store, currentLocation, picasso, locale);
        setupSubscriptionSection();
        contentAdapter = new ContentAdapter(this, picasso, getDeviceType(), currentLocation, locale);
        contentAdapter.addData(data);
        contentAdapter.setListener(this);

        rvStoreDetails.addOnScrollListener(new PicassoPauseOnRecyclerScrollListener(picasso, "picasso_tag", true, true));

        // Stays empty when ads are off, so the layout manager reserves no ad slots.
        List<Integer> positions = new ArrayList<>();

        // With ads, the visible adapter wraps contentAdapter. Ad positions come from the item
        // count at this moment and are also handed to the layout manager, so both agree on where
        // the slots are. This list has no header row, so its last item is at data.size() - 1.
        boolean shouldShowAds = store.shouldShowAds();
        if (shouldShowAds) {
            // For a first page of 20 items the controller receives 19. For an empty first page it
            // receives -1.
            List<SmartAdInfo> smartAdInfos = bannerUIController.createStoreOfferListAdInfos(
                data.size() - 1,
                adServerTargeting
            );

            for (SmartAdInfo smartAdInfo : smartAdInfos) {
                positions.add(smartAdInfo.getPosition());
            }

            recyclerSmartAdAdapter = new RecyclerSmartAdAdapter(this, contentAdapter, smartAdInfos, bannerUIController);
        }

        rvStoreDetails.setLayoutManager(UIHelpers.createLayoutManager(this, getDeviceType(), positions));
        rvStoreDetails.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.spacer_6dp)));
        // Paginate wraps the adapter already set on the RecyclerView, so it must be built after
        // this line to wrap the ad wrapper when ads are on.
        rvStoreDetails.setAdapter(shouldShowAds ? recyclerSmartAdAdapter : contentAdapter);

        // Paginate calls onLoadMore when the user scrolls within 3 items of the end. It first
        // consults isLoading and hasLoadedAllItems, both answered by the presenter.
        paginate = Paginate.with(rvStoreDetails, this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(this))
                .setLoadingTriggerThreshold(3)
                .build();
        // The initial hasMore comes from the presenter's first page. Later values are set in
        // addLoadedOffers.
        paginate.setHasMoreDataToLoad(hasMore);

        // The filter content is revealed only once the list, adapters and pagination are in place.
        filterContent.setVisibility(View.VISIBLE);
    }

    private void setupSubscriptionSection() {
        // Both subscription taps are forwarded unchanged; the presenter decides what subscribing
        // or the label tap does.
        subscriptionSection.setListener(new SubscriptionSection.Listener() {
            @Override
            public void onSubscriptionLabelPressed() {
                presenter.onSubscriptionLabelPressed();
            }

            @Override
            public void onSubscriptionPressed() {
                presenter.onSubscriptionPressed();
            }
        });
    }

    @Override
    public void hideProgress() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // 0 = progress state
        loadingLayout.setLayoutStateAnimated(0);
    }

    @Override
    public void showError() {
        // 1 = error state
        loadingLayout.setLayoutStateAnimated(1);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void addLoadedOffers(List<Content> offers, boolean hasMore) {
        // Requires initView to have run first, since contentAdapter and paginate are created
        // there. New items are appended, never replacing earlier pages.
        contentAdapter.addData(offers);
        paginate.setHasMoreDataToLoad(hasMore);
        // When ads are on, the list displays the wrapper, so it is told separately that the
        // wrapped data grew.
        refreshAdListAdapterIfNeeded();
    }

    @Override
    public void scrollToTop() {
        // Smooth-scrolls to adapter position 0, the first row of whichever adapter is displayed.
        rvStoreDetails.smoothScrollToPosition(0);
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
        return getDeviceType().isTablet10();
    }

    @Override
    public void onLoadMore() {
        // Paginate's callbacks hold no loading state here. Both the in-flight flag and the
        // end-of-data flag live in the presenter.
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
    public void cancelStoreFilter(long storeId) {
        Intent intent = StoreActivity.getIntent(this, storeId);
        // CLEAR_TOP finishes the activities above an existing StoreActivity in the task, including
        // this one, and returns to it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Initialized when the activity is constructed, so it is ready when onCreate passes it to
     * setCustomActionbarView.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onActionBarPressed();
        }
    };

    @Override
    public void setToolbarTitle(String categoryName) {
        tvToolbarTitle.setText(categoryName);
    }

    @Override
    public void refreshSubscriptionStatus(boolean subscribed) {
        subscriptionSection.refreshSubscriptionState(subscribed);
    }

    @Override
    public void setStartedFromNotification(boolean startedFromNotification) {
        // Read by onPrepareOptionsMenu to drop the close item for screens opened from a
        // notification.
        this.startedFromNotification = startedFromNotification;
    }

    @Override
    public void showSubscriptionTutorial(int delay, String companyName, String categoryName) {
        // The tutorial points at the subscription label, below it and aligned to its start.
        // Tapping the label hides the tutorial, which appears after the given delay.
        final TutorialView tutorialView = new TutorialView(this);
        TutorialInfoView infoView = new TutorialInfoView(this);
        // The format arguments go in the order category name, then company name.
        infoView.setMessage(getString(R.string.tutorial_message_store_filter_subscription, categoryName, companyName));

        Tutorial tutorial = new Tutorial.Builder(getContext(), subscriptionSection.getSubscriptionLabelView())
                .setInfoView(infoView)
                .setTargetViewClickListener(tutorialView::hide)
                .setPosition(Position.BOTTOM)
                .setAnchor(Anchor.START)
                .build();

        tutorialView.setTutorial(tutorial);
        tutorialView.show(this, delay);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showUnsubscribeInfo(String companyName, String categoryName) {
        final UnsubscribeInfoDialog dialog = UnsubscribeInfoDialog.getInstance(
                getString(R.string.store_filter_activity_unsubscribe_info_message, categoryName, companyName));

        // Confirming passes the dontShowAgain choice to the presenter and then dismisses.
        dialog.setUnsubscribeListener(dontShowAgain -> {
            presenter.onUnsubscribeConfirmed(dontShowAgain);
            dialog.dismiss();
        });

        // Closing only dismisses the dialog, so the presenter is not told and the subscription
        // stays unchanged.
        dialog.setCloseListener(dialog::dismiss);
        dialog.show(getSupportFragmentManager(),"tag");
    }

    @Override
    public void changeSubscriptionStatus(boolean subscribed) {
        subscriptionSection.changeSubscriptionState(subscribed);
    }

    private void refreshAdListAdapterIfNeeded() {
        // Only the ad wrapper needs this call; without ads the content adapter is shown directly.
        if (recyclerSmartAdAdapter != null) {
            recyclerSmartAdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContentPressed(int position, Content item) {
        // Only offer and catalogue items are handled, and each cast follows its type check. Taps
        // on any other item type are ignored.
        if (item.getType().equals(ItemType.OFFER)) {
            presenter.onOfferItemPressed(position, (Offer) item);
        } else if (item.getType().equals(ItemType.CATALOGUE)) {
            presenter.onCataloguePressed(position, (Catalogue) item);
        }
    }

    /**
     * Nothing is done when an item view is created.
     */
    @Override
    public void onContentViewCreated(Content item) {
    }
}
