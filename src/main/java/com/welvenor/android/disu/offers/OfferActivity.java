/*
 * Shows one offer: a header widget above a paginated list of similar offers, with smart ad banners
 * mixed into the list when ads are enabled. The activity is the passive OfferView for
 * OfferPresenter. Menu presses, clicks, swipes, activity results and pagination callbacks are all
 * forwarded to the presenter, and the OfferView methods implemented here render states or launch
 * other screens. The offer id comes either from intent extras or from a deep-link query parameter.
 * initializeView builds offerHeaderWidget, contentAdapter, paginate and, with ads, smartAdAdapter,
 * so the methods that use those fields depend on it having run first.
 */
package com.welvenor.android.disu.offers;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.banners.RecyclerSmartAdAdapter;
import com.welvenor.android.disu.content.ContentAdapter;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.OnSwipeTouchListener;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.PicassoPauseOnRecyclerScrollListener;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.core.utils.ShareUtils;
import com.welvenor.android.disu.gallery.GalleryActivity;
import com.welvenor.android.disu.offers.priority.PriorityOffersListActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.teaser.TeaserActivity;
import com.welvenor.android.disu.tracking.enums.PageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Besides OfferView, it is the ContentAdapter listener for taps on similar offers and the Paginate
 * callback for loading more of them.
 */
public class OfferActivity extends BaseActivity implements OfferView, ContentAdapter.Listener,
        Paginate.Callbacks {

    /**
     * Extra read in onCreate; when it is present it takes precedence over any deep-link data.
     */
    private static final String EXTRA_OFFER_ID = "extra_offer_id";
    /**
     * Optional boolean extra; onCreate treats it as false when absent.
     */
    private static final String EXTRA_ADD_TO_SHOPPING_LIST = "extra_add_to_shopping_list";
    /**
     * Query parameter read from the launching intent's data URI when no id extra was supplied.
     */
    public static final String QUERY_PARAM_OFFER_ID = "offer_id";

    @BindView(R.id.fl_content_container) FrameLayout contentContainer;
    @BindView(R.id.rv_offer_details) RecyclerView recyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
    @BindView(R.id.btn_priority_offers) ImageButton priorityOffersBtn;

    @Inject OfferPresenter presenter;
    @Inject DeviceType deviceType;
    @Inject FormattingHelper formattingHelper;
    @Inject LocaleController localeController;
    @Inject Picasso picasso;
    @Inject BannerUIController bannerUIController;

    /**
     * Created in initializeView and null until then; refreshShoppingListLabel,
     * showOverflowMenuButton and showMoreActionMenu dereference it.
     */
    private OfferHeaderWidget offerHeaderWidget;
    private ContentAdapter contentAdapter;
    private Paginate paginate;
    /**
     * Stays null when ads are disabled, which is why destroyBanners and refreshSmartAdAdapter
     * null-check it.
     */
    private RecyclerSmartAdAdapter smartAdAdapter;
    /**
     * Assigned in showMoreActionMenu and read by the phone item's click listener to dismiss the
     * popup.
     */
    private PopupWindow popupWindow;
    private View.OnClickListener actionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onActionBarPressed();
        }
    };

    /**
     * Static overload with a Context parameter; calls to getIntent() with no arguments inside the
     * activity still reach Activity's own getIntent(). Intents built here omit the shopping-list
     * extra, so onCreate uses false.
     */
    public static Intent getIntent(Context context, long offerId) {
        Intent intent = new Intent(context, OfferActivity.class);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        return intent;
    }

    /**
     * Same as the two-argument factory, but it also passes the shopping-list flag through to
     * presenter.init.
     */
    public static Intent getIntent(Context context, long offerId,
                                   boolean addToShoppingList) {
        Intent intent = new Intent(context, OfferActivity.class);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        intent.putExtra(EXTRA_ADD_TO_SHOPPING_LIST, addToShoppingList);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds views, or the @BindView fields would not
        // be found.
        setLayout(R.layout.offer_activity);
        ButterKnife.bind(this);
        setInfoMessageContainer(contentContainer);
        setCustomActionbarView(toolbar, null, actionBarClickListener, true, false);

        loadingLayout.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                presenter.onRetryPressed();
            }
        });

        // Three launch cases: an id extra, a data URI carrying offer_id, or neither. Only the
        // first two reach bindPresenter.
        if (getIntent().hasExtra(EXTRA_OFFER_ID)) {
            boolean addToShoppingList = false;
            if (getIntent().hasExtra(EXTRA_ADD_TO_SHOPPING_LIST)) {
                addToShoppingList = getIntent().getBooleanExtra(EXTRA_ADD_TO_SHOPPING_LIST,
                        false);
            }
            // Safe to read as a long here because hasExtra confirmed the key exists.
            long id = getIntent().getExtras().getLong(EXTRA_OFFER_ID);
            presenter.init(this, id, addToShoppingList);
        } else if (getIntent().getData() != null && getIntent().getData().getQueryParameter(
                QUERY_PARAM_OFFER_ID) != null) {
            long offerId;
            try {
                // Parses the query value, e.g. a URI ending in ?offer_id=42 yields 42. A
                // non-numeric value such as "abc" throws and is handled below.
                offerId = Long.valueOf(getIntent().getData().getQueryParameter(QUERY_PARAM_OFFER_ID));
            } catch (NumberFormatException e) {
                // On a bad id, an error is shown, the presenter is initialised without an offer,
                // and the return skips bindPresenter, as in the no-id branch.
                showErrorMessage(getString(R.string.default_error_message));
                presenter.init(this);
                return;
            }
            presenter.init(this, offerId, false);
        } else {
            // No offer to show: the presenter is initialised without binding it
            presenter.init(this);
            return;
        }
        // Reached only when a valid offer id was found in an extra or in the URI.
        bindPresenter(presenter);
    }

    @Override protected void injectDependencies() {
        DaggerOfferComponent.builder()
                .appComponent((component()))
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_priority_offers)
    public void onPriorityOffersPressed() {
        presenter.onOpenPriorityOffersPressed();
    }

    /**
     * The result code is reduced to a success flag. This is how the result of the login screen
     * started by navigateToLoginScreen reaches the presenter, with the presenter's own request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode == RESULT_OK);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu, then tints every toolbar menu icon with the dark content
        // colour so the icons show against a light toolbar.
        getMenuInflater().inflate(R.menu.search_menu_light, menu);
        ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
                ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Home and search are consumed and routed to the presenter; any other item falls through
        // to the base activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onMenuOptionPressedHome();
                handled = true;
                break;

            case R.id.menu_search:
                presenter.onMenuOptionPressedSearch();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Back presses only notify the presenter. Actual back navigation happens when it calls
     * navigateBack.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Guarded because the view may not be bound yet; position 0 is the offer header.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void addCalendarEvent(Offer offer) {
        // Builds the calendar intent from the offer, using the formatting and locale helpers.
        Intent intent =
                CalendarUtils.createCalendarEventIntent(this, offer, formattingHelper, localeController);
        // Checked first because startActivity throws ActivityNotFoundException when no app handles
        // the intent; the presenter is told instead.
        if (AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
        } else {
            presenter.onUnableToOpenCalendar();
        }
    }

    @Override
    public void showAddToCalendarConfirmationView() {
        final OfferCalendarDialogFragment dialogFragment = OfferCalendarDialogFragment.getInstance();
        // Confirmation in the dialog routes to presenter.onAddCalendarEventConfirmed; dismissing
        // it does nothing here.
        dialogFragment.setConfirmListener(new OfferCalendarDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmed() {
                presenter.onAddCalendarEventConfirmed();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void destroyBanners() {
        // smartAdAdapter is null when ads are off or before initializeView, so there may be
        // nothing to release.
        if (smartAdAdapter != null) {
            smartAdAdapter.onDestroy();
        }
    }

    @Override
    public void showProgressView() {
        loadingLayout.setLayoutStateAnimated(0);
    }

    @Override
    public void showErrorView() {
        loadingLayout.setLayoutStateAnimated(1);
    }

    @Override
    public void initializeView(Offer offer, Facility facility, List<Content> similarOffers,
                               boolean hasMoreItems, Location lastKnownLocation, boolean displayAds,
                               AdServerTargeting adServerTargeting, Locale locale) {
        // Shopping-center facilities get their own toolbar and status bar colours. Other
        // facilities keep the toolbar and only have their menu icons re-tinted.
        if (facility.isShoppingCenter()) {
            toolbar.setBackgroundResource(R.color.primary_shopping_center);
            ColorUtils.changeStatusBarColor(getWindow(), getResources().getColor(R.color.primary_dark_shopping_center));
        } else {
            ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
                    ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
        }

        // A new header is built on every call and bound to the presenter so its buttons report
        // back.
        offerHeaderWidget = new OfferHeaderWidget(this);
        offerHeaderWidget.bindTo(offer, facility, lastKnownLocation, picasso, locale);
        if (displayAds) {
            // The header banner is set up only when ads are on; its targeting comes from the
            // presenter.
            offerHeaderWidget
                    .setupBannerView(bannerUIController.createOfferHeaderSmartAdInfo(adServerTargeting),
                            bannerUIController);
        }
        offerHeaderWidget.bindPresenter(presenter);

        contentAdapter = new ContentAdapter(this, picasso, deviceType, lastKnownLocation, locale);
        contentAdapter.setHeaderView(offerHeaderWidget);
        // The header sits above the similar offers added here; the adapter reports taps and view
        // creation back through this activity.
        contentAdapter.addData(similarOffers);
        contentAdapter.setListener(this);
        // Positions handed to the layout manager. 0 is always included for the header, then each
        // banner position is added, e.g. banners at 5 and 12 give [0, 5, 12].
        List<Integer> adPositions = new ArrayList<>();
        adPositions.add(0);
        if (displayAds) {
            List<SmartAdInfo> smartAdInfos =
                    bannerUIController.createOfferListSmartAdInfos(similarOffers.size(),
                            adServerTargeting);
            for (SmartAdInfo smartAdInfo : smartAdInfos) {
                adPositions.add(smartAdInfo.getPosition());
            }
            // The ad adapter wraps contentAdapter and inserts the banners described by
            // smartAdInfos.
            smartAdAdapter =
                    new RecyclerSmartAdAdapter(this, contentAdapter, smartAdInfos, bannerUIController);
        }
        recyclerView.setLayoutManager(UIHelpers.createLayoutManager(this, getDeviceType(), adPositions));
        recyclerView
                .addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.spacer_6dp)));
        // Picasso loads are paused or resumed as the list scrolls.
        recyclerView.addOnScrollListener(new PicassoPauseOnRecyclerScrollListener(picasso, "picasso_tag", true, true));
        // A left swipe on the list opens priority offers through the presenter, matching the
        // priority offers button.
        recyclerView.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                presenter.onOpenPriorityOffersSwiped();
            }
        });
        // With ads, the RecyclerView holds the wrapper rather than contentAdapter, so later
        // content changes must also notify the wrapper.
        recyclerView.setAdapter(displayAds ? smartAdAdapter : contentAdapter);
        // Threshold 1 triggers onLoadMore once the list is scrolled to within one item of its end,
        // subject to isLoading and hasLoadedAllItems.
        paginate = Paginate.with(recyclerView, this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(this))
                .setLoadingTriggerThreshold(1)
                .build();
        paginate.setHasMoreDataToLoad(hasMoreItems);

        // The loading layout is hidden only once the list and header are fully set up.
        loadingLayout.setVisibilityAnimated(View.GONE);
    }

    @Override
    public void showProgressOverlay() {
        showProgressDialog(getString(R.string.default_loading_message));
    }

    @Override
    public void hideProgressOverlay() {
        hideProgressDialog();
    }

    @Override
    public void showSuccessMessageAddedToShoppingList() {
        showSuccessMessage(getString(R.string.offer_shopping_list_add_success));
    }

    @Override
    public void showApiErrorMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void refreshShoppingListLabel(boolean inShoppingList) {
        // Needs offerHeaderWidget, so it can only run after initializeView. The label and the
        // active state are set together.
        offerHeaderWidget
                .setShoppingListLabel(getShoppingListLabel(inShoppingList), inShoppingList);
    }

    private int getShoppingListLabel(boolean inShoppingList) {
        return inShoppingList ? R.string.offer_details_shopping_list_lbl_active :
                R.string.offer_details_shopping_list_lbl_inactive;
    }

    @Override
    public void showOverflowMenuButton() {
        offerHeaderWidget.showOverflowMenuButton();
    }

    @Override
    public void showPriorityOffersButton() {
        // The button slides in from the right over 300 ms and is made visible in the same call.
        final Animation in = AnimationUtils.loadAnimation(this, R.anim.translate_in_right);
        in.setDuration(300);
        priorityOffersBtn.startAnimation(in);
        priorityOffersBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePriorityOffersButton() {
        priorityOffersBtn.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessageCantOpenCalendar() {
        showErrorMessage(getString(R.string.offer_calendar_error_no_calendar_apps_installed));
    }

    @Override
    public void navigateBack() {
        super.onBackPressed();
    }

    @Override
    public void navigateToHomeScreen() {
        navigateHomeScreen();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showMoreActionMenu(boolean canMakePhoneCall, String phoneNumber,
                                   boolean enabledShoppingList, boolean inShoppingList) {
        // The popup content is inflated fresh on each call, and menu items are added to its
        // content container.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);
        LinearLayout linearLayout = ButterKnife.findById(popupView, R.id.content_container);

        if (canMakePhoneCall) {
            View phoneCall = UIHelpers.getMenuItem(this,
                    !deviceType.isTablet10() ?
                            getString(R.string.store_activity_lbl_phone_number_value) : phoneNumber,
                    R.drawable.ic_phone_call_menu);

            phoneCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onPhonePressed();
                    // popupWindow is read when the item is clicked, after the assignment below, so
                    // it points at the popup that holds this item.
                    popupWindow.dismiss();
                }
            });

            linearLayout.addView(phoneCall);
        }

        // The popup is anchored to the header's more button.
        popupWindow = UIHelpers.showPopupMenu(this, popupView, offerHeaderWidget.btnMore);
    }

    @Override
    public void addLoadedContent(List<Content> additionalItems, boolean hasMoreItems) {
        // New items are appended to contentAdapter; the wrapper refresh and the pagination flag
        // update follow in that order.
        contentAdapter.addData(additionalItems);
        refreshSmartAdAdapter();
        paginate.setHasMoreDataToLoad(hasMoreItems);
    }

    /**
     * When ads are on, the wrapper is the adapter the RecyclerView actually holds, so it is told
     * the data changed to recompute its items around the banners.
     */
    private void refreshSmartAdAdapter() {
        if (smartAdAdapter != null) {
            smartAdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToSearchScreen() {
        navigateSearchScreen();
    }

    @Override public void navigateToStoreScreen(long storeId) {
        startActivity(StoreActivity.getIntent(this, storeId));
    }

    @Override
    public void navigateToStoreScreenIncludeSource(long storeId) {
        startActivity(StoreActivity.getIntent(this, storeId, 3));
    }

    @Override public void navigateToExternalUrl(String externalUrl) {
        // Any app that handles ACTION_VIEW for the parsed URI can open it. If none can, a generic
        // error is shown instead of throwing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
        if (AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
        } else {
            showErrorMessage(getString(R.string.default_error_message));
        }
    }

    @Override public void navigateToGalleryScreen(Offer offer, int openPosition,
                                                  ItemType itemType) {
        // The gallery receives the offer's images, its id, the page-view type and the position to
        // open at.
        startActivity(GalleryActivity.getIntent(this, offer.getGallery(),
                offer.getId(),
                PageView.GALLERY, openPosition, itemType));
    }

    @Override public void navigateToShoppingListScreen(long shoppingListItemId) {
        navigateToShoppingListTab(shoppingListItemId);
    }

    @Override public void navigateToLoginScreen(int requestCode) {
        // Started for a result; onActivityResult passes the outcome to the presenter under the
        // same request code.
        startActivityForResult(TeaserActivity.getIntent(this, 1),
                requestCode);
    }

    @Override
    public void navigateToShoppingCenterScreen(long shoppingCenterId) {
        startActivity(ShoppingCenterActivity.getIntent(this, shoppingCenterId));
    }

    @Override
    public void navigateToOfferActivity(long offerId) {
        startActivity(OfferActivity.getIntent(this, offerId));
    }

    @Override
    public void navigateToPriorityOffersListScreen(List<Offer> priorityOffers) {
        startActivity(PriorityOffersListActivity.getIntent(this,
                (ArrayList<Offer>) priorityOffers));
    }

    @Override
    public void shareOfferContent(String productName, String offerUrl) {
        // Builds a chooser intent for sharing the product name and URL as an offer.
        Intent shareIntent =
                ShareUtils.createProductShareChooserIntent(productName, offerUrl,
                        ShareUtils.ProductType.OFFER, getResources());
        startActivity(shareIntent);
    }

    @Override
    public boolean callPhoneIfAvailable(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, and it is sent only when
        // the device can make calls and an app handles it. A false return lets the presenter fall
        // back, e.g. to showErrorMessagePhoneUnavailable.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (AndroidUtils.isPhoneAvailable(this) && AndroidUtils.canHandleIntent(this, intent)) {
            startActivity(intent);
            return true;
        }

        return false;
    }

    @Override public void showErrorMessagePhoneUnavailable(String companyName, String phoneNumber) {
        // The unavailable-phone text is formatted with the company name and number and shown as a
        // long toast.
        String toastMsg = String.format(
                getString(R.string.facility_toast_msg_phone_call_unavailable),
                companyName, phoneNumber);
        Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override
    public void onContentPressed(int position, Content content) {
        // Only OFFER items are forwarded, and they are cast to Offer on the assumption that items
        // of that type are Offer instances.
        if (content.getType().equals(ItemType.OFFER)) {
            presenter.onSimilarOfferPressed(position, (Offer) content);
        }
    }

    @Override
    public void onContentViewCreated(Content content) {
        if (content.getType().equals(ItemType.OFFER)) {
            // The same type check guards the cast to Product.
            presenter.onProductViewCreated((Product) content);
        }
    }

    @Override
    public void onLoadMore() {
        // Called by Paginate when the list nears its end; the presenter fetches the next page and
        // delivers it through addLoadedContent.
        presenter.onLoadMoreRequested();
    }

    @Override
    public boolean isLoading() {
        // Paginate does not call onLoadMore while this returns true, which prevents duplicate page
        // requests.
        return presenter.isLoading();
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Paginate stops requesting pages while this returns true; the presenter's value is
        // returned unchanged.
        return presenter.hasLoadedMoreItems();
    }
}
