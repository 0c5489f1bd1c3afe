/*
 * Runs the shopping list screen as a passive view: the user's own list, a search mode with paged
 * results, a seller filter overlay, a tutorial overlay, and a teaser panel for users who are not
 * logged in. Clicks, search widget events and Paginate callbacks are passed straight to the
 * injected presenter. The presenter drives the screen back through the ShoppingListView methods.
 * setupLoggedView builds all three adapters, so it must run before any method that touches the
 * list, search results or filters. The layout listener and the Paginate instance are kept in
 * fields so they can be removed or unbound when replaced.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Seller;
import com.welvenor.android.disu.core.model.SellerFilter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.search.SearchWidget;
import com.welvenor.android.disu.teaser.TeaserFragment;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FlipInTopXAnimator;

public class ShoppingListFragment extends BaseFragment implements ShoppingListView, SearchWidget.Listener, Paginate.Callbacks {
    /**
     * Switches between the shopping list layout and the search layout; searchStateViewAnimator
     * switches search among results, no-results and in-progress children.
     */
    @BindView(R.id.view_animator) BetterViewAnimator viewAnimator;
    @BindView(R.id.search_widget) SearchWidget searchWidget;
    @BindView(R.id.search_state_view_animator) BetterViewAnimator searchStateViewAnimator;
    @BindView(R.id.tv_generic_search_result) TextView tvSearchResultGeneric;
    @BindView(R.id.iv_add_generic_item) ImageView addSearchTermToShoppingListView;
    @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
    @BindView(R.id.fl_content_container) FrameLayout contentContainer;
    @BindView(R.id.rv_shopping_list) RecyclerView rvUsersShoppingList;
    @BindView(R.id.rv_search_results) RecyclerView rvSearchResults;
    @BindView(R.id.fl_non_logged_container) FrameLayout nonLoggedContainer;
    @BindView(R.id.rv_filters) RecyclerView rvFilters;
    @BindView(R.id.logged_container) LinearLayout loggedContainer;
    @BindView(R.id.tutorial_overlay) View tutorialOverlay;
    @BindView(R.id.current_filter_view) SellerFilterWidget currentFilterView;
    @BindView(R.id.fl_filter_overlay) FrameLayout filterOverlay;
    @BindView(R.id.ll_shopping_list_content) LinearLayout llShoppingListContent;
    @Inject ShoppingListPresenter presenter;
    @Inject FormattingHelper formattingHelper;
    @Inject Picasso picasso;
    private EditableShoppingListAdapter usersShoppingListAdapter;
    private AddableShoppingListAdapter searchResultsAdapter;
    private SellerFilterAdapter filtersListAdapter;
    /**
     * Tag of the teaser child fragment, used to find an instance the child fragment manager
     * already holds instead of adding a second one.
     */
    private static final String AUTH_TAG = "auth";
    private HomeActivity activity;
    private TeaserFragment teaserFragment;
    /**
     * Holds the most recently registered scroll-to-item listener, so later calls can remove
     * exactly that instance from the view tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener shoppingListGlobalLayoutListener;
    /**
     * Rebuilt for each new search result set; addLoadedSearchItems relies on showSearchResults
     * having created it first.
     */
    private Paginate searchPaginate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates and binds the views; the add button's drawable gets a color state list so its
        // enabled and disabled looks differ.
        View view = inflater.inflate(R.layout.shopping_list_fragment, container, false);
        ButterKnife.bind(this, view);
        DrawableCompat.setTintList(addSearchTermToShoppingListView.getDrawable(),
                ContextCompat.getColorStateList(getContext(), R.color.add_to_shopping_list_selector));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a HomeActivity; the messages, dialogs and keyboard
        // helpers below all go through this reference.
        activity = (HomeActivity) getActivity();
        searchWidget.setListener(this);
        // The presenter gets this view before bindPresenter runs, and the search listener is set
        // before either, so early callbacks have somewhere to go.
        presenter.init(this);
        bindPresenter(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override protected void injectDependencies() {
        // Builds the Dagger component on top of the application component, which fills presenter,
        // formattingHelper and picasso.
        DaggerShoppingListComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, which decides whether it concerns editing, related
        // offers or authentication.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void notifyAuthFragmentForActivityResult(int requestCode, int resultCode, Intent data) {
        // Results meant for the login teaser are forwarded only while one exists; with no teaser
        // they are silently dropped.
        if (teaserFragment != null) {
            teaserFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.current_filter_view) void onCurrentFilterClicked() {
        // Passes whether the filter list is currently on screen, so the presenter can choose
        // between opening and closing the overlay.
        presenter.onCurrentFilterPressed(rvFilters.isShown());
    }

    @OnClick(R.id.iv_add_generic_item) void onAddGenericItemPressed() {
        // Sends the text currently shown in the generic result row, as set by
        // updateGenericSearchResult, not the raw query from the search widget.
        presenter.onShoppingListItemAddPressedGeneric(tvSearchResultGeneric.getText().toString());
    }

    @OnClick(R.id.tutorial_overlay) void onTutorialPressed() {
        presenter.onTutorialPressed();
    }

    @Override
    public void onClearPressed() {
        presenter.onSearchClearPressed();
    }

    @Override
    public void onClosePressed() {
        presenter.onSearchClosePressed();
    }

    @Override
    public void onTextChanged(String text) {
        presenter.onSearchQueryChanged(text);
    }

    @Override
    public void onScrollToTop() {
        presenter.onScrollToTopRequested();
    }

    @Override
    public void showUsersShoppingListView(List<ShoppingListItem> shoppingList, long scrollToItemId) {
        showUsersShoppingListView();
        usersShoppingListAdapter.setData(shoppingList);
        // This listener is not removed after the first layout. Every layout pass scrolls to the
        // item again until the list's scroll state changes or the list is shown again, and either
        // removes it.
        rvUsersShoppingList.getViewTreeObserver().removeGlobalOnLayoutListener(shoppingListGlobalLayoutListener);
        rvUsersShoppingList.getViewTreeObserver().addOnGlobalLayoutListener(getShoppingListGlobalLayoutListener(scrollToItemId));
    }

    @Override
    public void showUsersShoppingListView() {
        viewAnimator.setDisplayedChildId(R.id.shopping_list_layout);
    }

    @Override
    public void showSearchView() {
        viewAnimator.setDisplayedChildId(R.id.search_layout);
    }

    @Override
    public void showSearchResults(final List<ShoppingListItem> shoppingList,
                                  final boolean hasMore) {
        // New results replace the list, so it is reset to the top before pagination is rebuilt.
        searchStateViewAnimator.setDisplayedChildId(R.id.rv_search_results);
        searchResultsAdapter.setData(shoppingList);
        rvSearchResults.scrollToPosition(0);

        if (searchPaginate != null) {
            // Unbinds the old Paginate so only one instance listens to rvSearchResults at a time.
            searchPaginate.unbind();
        }
        // Paginate calls onLoadMore, isLoading and hasLoadedAllItems on this fragment, which hand
        // each call to the presenter; 3 is the loading trigger threshold given to the library.
        searchPaginate = Paginate.with(rvSearchResults, this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(getContext()))
                .setLoadingTriggerThreshold(3)
                .build();

        // With hasMore false, no further load-more requests are made for this result set.
        searchPaginate.setHasMoreDataToLoad(hasMore);
    }

    @Override
    public void showNoSearchResultsLayout() {
        searchStateViewAnimator.setDisplayedChildId(R.id.no_search_results_layout);
    }

    @Override
    public void showSearchInProgress() {
        searchStateViewAnimator.setDisplayedChildId(R.id.search_in_progress_layout);
    }

    @Override
    public void setupLoggedView(Locale locale) {
        // Creates the three adapters and their listeners; the locale is handed to both item
        // adapters.
        usersShoppingListAdapter = new EditableShoppingListAdapter(getContext(), locale);
        usersShoppingListAdapter.setListener(new ShoppingListItemWidget.ItemClickListener() {
            @Override
            public void onItemPressed(ShoppingListItem item, int position) {
                // Only OFFER items go to the offer handler; every other type is cast to
                // ShoppingListItemGeneric and goes to the generic handler.
                if (item.getShoppingListType().equals(ShoppingListItem.Type.OFFER)) {
                    presenter.onShoppingListItemOfferPressed(item, position);
                } else {
                    presenter.onGenericListItemPressed((ShoppingListItemGeneric) item);
                }
            }

            @Override
            public void onEditPressed(ShoppingListItem item, int position) {
                presenter.onShoppingListItemEditPressed(item, position);
            }

            @Override
            public void onAddPressed(ShoppingListItem shoppingListItem, int position) {
                // Nothing to do here
            }
        });

        usersShoppingListAdapter.setSwipeListener(new ShoppingListItemWidget.SwipeMenuListener() {
            @Override
            public void onStartOpenMenu(ShoppingListItem item, int position) {

            }

            @Override
            public void onOpenMenu(ShoppingListItem item, int position) {

            }

            @Override
            public void onCloseMenu(ShoppingListItem item, int position) {

            }

            @Override
            public void onDeleteItem(ShoppingListItem item, int position) {
                presenter.onShoppingListItemDeletePressed(item, position);
            }

            @Override
            public void onCheckItem(ShoppingListItem item, int position) {
                presenter.onShoppingListItemCheckStateChanged(item, position, true);
            }

            @Override
            public void onReactivateItem(ShoppingListItem item, int position) {
                presenter.onShoppingListItemCheckStateChanged(item, position, false);
            }
        });

        rvUsersShoppingList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUsersShoppingList.setItemAnimator(new FlipInTopXAnimator());
        // Any scroll state change, whether from the user or from a programmatic smooth scroll,
        // closes open swipe menus and ends the pending scroll-to-item listener.
        rvUsersShoppingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Close all opened items on scroll
                usersShoppingListAdapter.mItemManger.closeAllItems();

                // removeOnGlobalLayoutListener exists from API 16 on; older releases only have
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rvUsersShoppingList.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(shoppingListGlobalLayoutListener);
                } else {
                    rvUsersShoppingList.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(shoppingListGlobalLayoutListener);
                }
            }
        });
        rvUsersShoppingList.setAdapter(usersShoppingListAdapter);

        searchResultsAdapter = new AddableShoppingListAdapter(getContext(), locale);
        searchResultsAdapter.setListener(new ShoppingListItemWidget.ItemClickListener() {
            @Override
            public void onItemPressed(ShoppingListItem item, int position) {
                // Any tap on a search result is handled as an offer tap, with no type check here.
                presenter.onShoppingListItemOfferPressed(item, position);
            }

            @Override
            public void onEditPressed(ShoppingListItem item, int position) {
            }

            @Override
            public void onAddPressed(ShoppingListItem shoppingListItem, int position) {
                // The add action casts to ShoppingListItemOffer, so search results are expected to
                // be offers.
                presenter.onShoppingListItemAddPressedOffer((ShoppingListItemOffer) shoppingListItem);

            }
        });
        rvSearchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchResults.addItemDecoration(
                new DividerItemDecoration(getResources().getDrawable(R.drawable.spacer_6dp)));
        rvSearchResults.setAdapter(searchResultsAdapter);

        filtersListAdapter = new SellerFilterAdapter(getContext(), picasso);
        rvFilters.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilters.addItemDecoration(new DividerItemDecoration
                (getResources().getDrawable(R.drawable.div_light)));
        rvFilters.setAdapter(filtersListAdapter);

        filtersListAdapter.setListener(new SellerFilterAdapter.Listener() {
            @Override public void onFilterSelected(Seller seller) {
                presenter.onFilterListItemPressed(seller);
            }

            @Override public void onClearFilterPressed() {
                presenter.onFilterListHeaderPressed();
            }
        });

        // Tapping the dimmed area outside the filter list lets the presenter close the overlay.
        filterOverlay.setOnClickListener(view -> presenter.onFilterOverlayPressed());
        loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryButtonPressed());
    }

    @Override
    public void showLoggedView() {
        nonLoggedContainer.setVisibility(View.GONE);
        loggedContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNonLoggedView() {
        // A teaser is added only when neither the field nor the child fragment manager holds one;
        // otherwise the field is refreshed from the manager, so the teaser kept across view
        // recreation is reused.
        if (teaserFragment == null
                && getChildFragmentManager().findFragmentByTag(AUTH_TAG) == null) {
            teaserFragment = TeaserFragment.getInstance(1);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fl_non_logged_container, teaserFragment, AUTH_TAG);
            // commit is asynchronous, so the fragment may not be attached yet when this method
            // returns.
            ft.commit();
        } else {
            teaserFragment = (TeaserFragment) getChildFragmentManager()
                    .findFragmentByTag(AUTH_TAG);
        }
        loggedContainer.setVisibility(View.GONE);
        nonLoggedContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        loadingLayout.setVisibility(View.VISIBLE);
        // The numeric layout states used here and in showError are defined by LoadingLayout.
        loadingLayout.setLayoutState(0);
    }

    @Override
    public void hideProgress() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        loadingLayout.setLayoutState(1);
    }

    @Override
    public void updateGenericSearchResult(String title, boolean addButtonActive) {
        tvSearchResultGeneric.setText(title);
        // The add button stays visible but is enabled only when the presenter says the term can be
        // added.
        addSearchTermToShoppingListView.setEnabled(addButtonActive);
    }

    @Override
    public void removeShoppingListItem(int position) {
        usersShoppingListAdapter.removeItem(position);
    }

    @Override
    public int addShoppingListItem(ShoppingListItem item) {
        // Returns whatever position the adapter reports for the inserted item, for the presenter
        // to use.
        return usersShoppingListAdapter.addItem(item);
    }

    @Override
    public void setShoppingListItemChecked(int position) {
        usersShoppingListAdapter.setItemCheckedState(true, position);
        // The list is scrolled back to the top only when the item at position 0 is the one
        // checked.
        if (position == 0) {
            rvUsersShoppingList.scrollToPosition(0);
        }
    }

    @Override
    public void setShoppingListItemReactivated(int position) {
        usersShoppingListAdapter.setItemCheckedState(false, position);
    }

    @Override
    public void showItemAddedSuccessMessage() {
        activity.showSuccessMessage(getString(R.string.shopping_list_fragment_item_added_message));
    }

    @Override
    public void showDefaultErrorMessage() {
        activity.showErrorMessage(getString(R.string.general_api_error_message));
    }

    @Override
    public void resetSearch() {
        searchWidget.reset();
    }

    @Override
    public void hideKeyboard() {
        AndroidUtils.hideKeyboard(activity);
    }

    @Override public void addLoadedSearchItems(List<ShoppingListItem> resultItems, boolean more) {
        searchResultsAdapter.addItems(resultItems);
        // Appends a page to the existing results and tells Paginate whether another page may be
        // requested.
        searchPaginate.setHasMoreDataToLoad(more);
    }

    @Override public void showErrorMessage(String message) {
        activity.showErrorMessage(message);
    }

    @Override public boolean isTutorialActive() {
        // The tutorial counts as active exactly while its overlay is VISIBLE; showTutorial and
        // closeTutorial are the only places here that change it.
        return tutorialOverlay.getVisibility() == View.VISIBLE;
    }

    @Override public void scrollToTop() {
        // Views are null until ButterKnife binds them, so this call is ignored for any list that
        // is not yet bound.
        if (rvUsersShoppingList != null) {
            rvUsersShoppingList.smoothScrollToPosition(0);
        }

        if (rvSearchResults != null) {
            rvSearchResults.smoothScrollToPosition(0);
        }
    }

    @Override public void navigateEditShoppingListItem(ShoppingListItem item,
            int editShoppingListItemRequestCode) {
        // The presenter supplies the request code, and the edit result comes back through
        // onActivityResult.
        startActivityForResult(EditShoppingListItemActivity.getIntent(activity, item),
                editShoppingListItemRequestCode);
    }

    @Override public void showTutorial() {
        tutorialOverlay.setVisibility(View.VISIBLE);
    }

    @Override public void closeTutorial() {
        tutorialOverlay.setVisibility(View.GONE);
    }

    @Override public void showCurrentFilterView() {
        currentFilterView.setVisibility(View.VISIBLE);
    }

    @Override public void hideCurrentFilterView() {
        currentFilterView.setVisibility(View.GONE);
    }

    @Override public void setCurrentFilterViewToDefault() {
        currentFilterView.showDefaultView();
    }

    @Override public void updateCurrentFilterView(SellerFilter filter) {
        // Shows the selected seller's name, logo thumbnail and offer count, loading the logo
        // through the shared Picasso instance.
        currentFilterView.showSpecificSellerView(filter.getSeller().getName(),
                filter.getSeller().getLogo().getThumbnail(), filter.getOffersCount(), picasso);
    }

    @Override public void showFiltersOverlay(List<SellerFilter> filters) {
        // Expanding the current filter view and showing the overlay go together;
        // hideFiltersOverlay reverses both.
        currentFilterView.setExpanded(true);
        filtersListAdapter.setData(filters);
        filterOverlay.setVisibility(View.VISIBLE);
    }

    @Override public void hideFiltersOverlay() {
        currentFilterView.setExpanded(false);
        filterOverlay.setVisibility(View.GONE);
    }

    @Override public void disableShoppingListFiltering() {
        usersShoppingListAdapter.disableFilter();
    }

    @Override public void filterShoppingListBySeller(Seller seller) {
        // The adapter's Filter gets the seller id as text, so seller id 42 is filtered as the
        // string "42".
        usersShoppingListAdapter.getFilter().filter(String.valueOf(seller.getId()));
    }

    @Override public void showPleaseWaitDialog() {
        activity.showProgressDialog(getString(R.string.default_loading_message));
    }

    @Override public void hidePleaseWaitDialog() {
        activity.hideProgressDialog();
    }

    @Override
    public void openRelatedOffers(String shoppingListItemText, int requestCode) {
        startActivityForResult(
                RelatedOffersActivity.getIntent(activity, shoppingListItemText),
                requestCode);
    }

    @Override
    public void shareShoppingList(List<ShoppingListItem> currentItems) {
        StringBuilder contentBuilder = new StringBuilder();
        contentBuilder.append(getString(R.string.shopping_list_fragment_share_text_top)).append("\n\n");

        // Only unchecked items are shared. An unchecked item with a non-zero amount and a unit
        // becomes " - ", the formatted amount, a space, the unit value, a space, then its title;
        // with amount 0 both amount and unit are left out.
        for (ShoppingListItem item : currentItems) {
            if (!item.isChecked()) {
                contentBuilder.append(" - ");

                if (item.getAmount() != 0) {
                    contentBuilder.append(formattingHelper.formatWithSeparators(item.getAmount()))
                            .append(" ");

                    if (item.getUnit() != null) {
                        contentBuilder.append(item.getUnit().getValue()).append(" ");
                    }
                }

                if (item instanceof ShoppingListItemGeneric) {
                    contentBuilder.append(((ShoppingListItemGeneric) item).getTitle());
                } else if (item instanceof ShoppingListItemOffer) {
                    ShoppingListItemOffer offerItem = (ShoppingListItemOffer) item;
                    contentBuilder.append(offerItem.getOffer().getTitle()).append(" ")
                            .append(getString(R.string.shopping_list_fragment_share_at_seller)).append(" ")
                            .append(offerItem.getSeller().getName());
                }

                // An item that is neither generic nor offer still produces a line, holding only
                // the dash and any amount.
                contentBuilder.append("\n");
            }
        }

        String androidUrl = "https://play.google.com/store/apps/details?id=com.example.shoppinglist";
        // After the item lines come a blank line, the closing text, and the store link fitted into
        // the Android prefix format string.
        contentBuilder.append("\n\n").append(getString(R.string.shopping_list_fragment_share_text_bottom)).append("\n\n")
                .append(String.format(getString(R.string.shopping_list_fragment_share_text_android_prefix), androidUrl));

        String iOSUrl = "http://itunes.apple.com/app/example-shopping-list/id000000000";
        if (!Strings.isBlank(iOSUrl)) {
            contentBuilder.append("\n\n")
                    .append(String.format(getString(R.string.shopping_list_fragment_share_text_ios_prefix), iOSUrl))
                    .append("\n");
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shopping_list_fragment_share_subject));
        share.putExtra(Intent.EXTRA_TEXT, contentBuilder.toString());

        // A chooser is shown each time, so the user picks the app that receives the plain-text
        // message.
        startActivity(Intent.createChooser(share, getString(R.string.share_dialog_title)));
    }

    @Override
    public void openOfferActivity(long offerId) {
        startActivity(OfferActivity.getIntent(getContext(), offerId));
    }

    @Override
    public void updateItemAmountAndUnit(ShoppingListItem shoppingListItem) {
        usersShoppingListAdapter.updateItemAmountAndUnit(shoppingListItem);
    }

    @Override
    public void scrollTo(long shoppingListItemId) {
        // An id that is not found in the filtered list leads to position 0, so the list scrolls to
        // the top.
        rvUsersShoppingList.smoothScrollToPosition(getItemPosition(shoppingListItemId));
    }

    /**
     * Public entry point for callers outside this fragment; the presenter decides whether and when
     * scrollTo runs.
     */
    public void scrollToItem(long shoppingListItemId) {
        presenter.onScrollToItemRequested(shoppingListItemId);
    }

    public void onTutorialTogglePressed() {
        presenter.onToggleTutorialPressed();
    }

    public void onSharePressed() {
        // Passes the adapter's filtered data, so a share while a seller filter is active covers
        // only that seller's items.
        presenter.onSharePressed(usersShoppingListAdapter.getFilteredData());
    }

    public static Intent createItemAddedResultIntent(ShoppingListItemOffer item) {
        Intent intent = new Intent();
        // A receiver of this result must read the offer under the same "shopping_list_item_offer"
        // key.
        intent.putExtra("shopping_list_item_offer", item);

        return intent;
    }

    public ShoppingListPresenter getPresenter() {
        return presenter;
    }

    /**
     * Searches the filtered data, not the full list, and matches only offer items. For filtered
     * data [generic id 7, offer id 7] and id 7, the result is 1; for -1 or an id not found, it is
     * 0.
     */
    private int getItemPosition(long shoppingListItemId) {
        if (shoppingListItemId != -1) {
            for (int i = 0; i < usersShoppingListAdapter.getFilteredData().size(); i++) {
                ShoppingListItem item = usersShoppingListAdapter.getFilteredData().get(i);
                if (item instanceof ShoppingListItemOffer && item.getId() == shoppingListItemId) {
                    return i;
                }
            }
        }

        return 0;
    }

    private ViewTreeObserver.OnGlobalLayoutListener getShoppingListGlobalLayoutListener(long shoppingListItemId) {
        // Stores the new lambda in the field as a side effect, capturing the item id, so the
        // listener returned and the one later removed are the same object.
        shoppingListGlobalLayoutListener = () -> scrollTo(shoppingListItemId);

        return shoppingListGlobalLayoutListener;
    }

    @Override
    public void onLoadMore() {
        // The Paginate callbacks hold no state here; loading and completion flags live in the
        // presenter.
        presenter.loadMoreSearchItems();
    }

    @Override
    public boolean isLoading() {
        return presenter.isLoadingMoreSearch();
    }

    @Override
    public boolean hasLoadedAllItems() {
        return presenter.hasLoadedAllSearchItems();
    }
}
