/*
 * Runs the search screen: a search input, a suggestion list, a subscription section and three
 * paged result tabs (all, offers, catalogues). User input is passed on to SearchPresenter, and the
 * presenter calls back through the SearchView methods to switch between the empty, loading,
 * suggestion and result states. onCreate binds the views, wires the listeners, builds the tabs and
 * resets to the empty state. It then initialises the presenter, with a term and sort type when
 * both extras are present, and binds it. Text edits are reported as additions or deletions by
 * comparing character counts, except while the presenter writes the text itself. Each tab fragment
 * asks the presenter for further pages and for its loading state through per-tab pagination
 * callbacks.
 */
package com.welvenor.android.disu.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.content.ContentAdapter;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Suggestion;
import com.welvenor.android.disu.core.ui.FragmentUtils;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.FreezableViewPager;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.notifications.SubscriptionSection;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.topics.TopicActivity;
import com.welvenor.android.disu.tutorial.Anchor;
import com.welvenor.android.disu.tutorial.Position;
import com.welvenor.android.disu.tutorial.Tutorial;
import com.welvenor.android.disu.tutorial.TutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the presenter's view through SearchView and receives clear, close and text callbacks
 * from SearchWidget through SearchWidget.Listener.
 */
public class SearchActivity extends BaseActivity implements SearchView, SearchWidget.Listener {
    /**
     * onCreate passes a term and sort type to the presenter only when both of these keys are
     * present in the intent.
     */
    private static final String EXTRA_SEARCH_TERM = "extra_search_term";
    private static final String EXTRA_SORT_TYPE = "extra_sort_type";

    /**
     * A sort type value callers can hand to getIntent.
     */
    public static final String SORT_TYPE_NEW = "new";

    @Inject Picasso picasso;
    @Inject SearchPresenter presenter;

    @BindView(R.id.fl_content_container) FrameLayout contentContainer;
    @BindView(R.id.empty_view) TextView emptyView;
    @BindView(R.id.rv_suggestions) RecyclerView rvSuggestions;
    @BindView(R.id.subscription_section) SubscriptionSection subscriptionSection;
    @BindView(R.id.view_animator) BetterViewAnimator viewAnimator;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_widget) SearchWidget searchWidget;
    @BindView(R.id.pager) FreezableViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.suggestion_container) View suggestionsContainer;
    @BindView(R.id.search_result_container) View searchResultContainer;

    /**
     * Each field is either reused from the fragment manager by tag or newly created in setupTabs,
     * so that after recreation the listeners go to the instances the pager actually shows.
     */
    private SearchTabFragment searchFragmentAll;
    private SearchTabFragment searchFragmentOffers;
    private SearchTabFragment searchFragmentCatalogues;

    private SuggestionsAdapter suggestionsAdapter;
    /**
     * Number of characters about to be replaced, captured in beforeTextChanged and compared in
     * onTextChanged.
     */
    private int textCountBeforeChange;
    /**
     * Cleared while updateTextWithoutNotifyingListener writes text, so that writes made by the
     * presenter are not reported back as additions or deletions.
     */
    private boolean shouldTrackTextChange = true;

    /**
     * Both extras are written here, which satisfies the check in onCreate that needs both to be
     * present.
     */
    public static Intent getIntent(Context context, String searchTerm, String sortType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_SEARCH_TERM, searchTerm);
        intent.putExtra(SearchActivity.EXTRA_SORT_TYPE, sortType);
        return intent;
    }

    /**
     * Views must be bound before any setup step touches them, and setupTabs must run before the
     * presenter starts, because the presenter's callbacks use the tab fragments.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.search_activity);
        ButterKnife.bind(this);

        setInfoMessageContainer(contentContainer);
        setupSubscriptionSection();
        setupSearchSection();
        setupTabs();
        // Starts with the subscription and suggestion areas hidden and a blank empty view, since
        // showEmptyView(false) sets empty text.
        resetViewForSearch();

        // If either extra is missing, the presenter is initialised with the view alone.
        if (getIntent().hasExtra(EXTRA_SEARCH_TERM) && getIntent().hasExtra(EXTRA_SORT_TYPE)) {
            presenter.init(this, getIntent().getStringExtra(EXTRA_SEARCH_TERM), getIntent()
                    .getStringExtra(EXTRA_SORT_TYPE));
        } else {
            presenter.init(this);
        }
        // Binding happens only after init, so the presenter already holds this view and any
        // initial term.
        bindPresenter(presenter);
    }

    private void setupSearchSection() {
        searchWidget.setListener(this);
        // The term passed to the callback is ignored; the presenter is only told that search was
        // pressed.
        searchWidget.setSearchListener(term -> presenter.onSearchPressed());
        searchWidget.getSearchInputView().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                // The count here is the number of existing characters that the edit will replace.
                if (shouldTrackTextChange) {
                    textCountBeforeChange = count;
                }
            }

            @Override public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                if (shouldTrackTextChange) {
                    // Here count is the number of new characters. Deleting one character gives 0 <
                    // 1, so it is reported as a deletion. Typing one gives 1 against 0, an
                    // addition. Pasting two characters over two gives 2 against 2, which also
                    // counts as an addition.
                    if (count < textCountBeforeChange) {
                        presenter.onSearchTextDeleted();
                    } else {
                        presenter.onSearchTextAdded();
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void setupSubscriptionSection() {
        subscriptionSection.setListener(new SubscriptionSection.Listener() {
            @Override public void onSubscriptionLabelPressed() {
                presenter.onSubscriptionLabelPressed();
            }

            @Override public void onSubscriptionPressed() {
                // The subscription applies to whatever text the widget holds at the moment of the
                // press.
                presenter.onSubscriptionPressed(searchWidget.getText());
            }
        });
    }

    @Override protected void injectDependencies() {
        DaggerSearchComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    /**
     * Swaps in the no-op widget listener and clears the tracking flag around setText, so that
     * callbacks fired synchronously by setText reach neither listener. Both are restored
     * afterwards, and any text change made later is reported again.
     */
    @Override public void updateTextWithoutNotifyingListener(String searchTerm) {
        searchWidget.setListener(SearchWidget.Listener.NULL_LISTENER);
        shouldTrackTextChange = false;
        searchWidget.setText(searchTerm);
        shouldTrackTextChange = true;
        searchWidget.setListener(this);
    }

    @Override public void onBackPressed() {
        presenter.onBackPressed();
    }

    /**
     * ButterKnife calls this when a page becomes selected; the position is turned into a SearchTab
     * with SearchTab.from.
     */
    @OnPageChange(R.id.pager) public void onPageSelected(int tabPosition) {
        presenter.onPageSelected(tabPosition, SearchTab.from(tabPosition));
    }

    // start SearchWidget.Listener
    @Override public void onClearPressed() {
        presenter.onClearPressed();
    }

    @Override public void onClosePressed() {
        presenter.onClosePressed();
    }

    /**
     * Gives the presenter the full text, separately from the add/delete signal that the
     * TextWatcher sends.
     */
    @Override public void onTextChanged(String text) {
        presenter.onSearchTextChanged(text);
    }
    // end SearchWidget.Listener

    @Override public Context getContext() {
        return this;
    }

    @Override public void setFocusToSearchInputAndShowKeyboard() {
        // Focus and the soft keyboard come from a simulated touch on the input view.
        AndroidUtils.simulateTouchOnView(searchWidget.getSearchInputView());
    }

    @Override public void showEmptyView(boolean hasNoSearchTerm) {
        // A true argument shows the no-result message and a false one leaves the empty view blank;
        // in both cases the empty view becomes the displayed child.
        emptyView.setText(hasNoSearchTerm ? getString(R.string.search_activity_no_result_message) : "");
        viewAnimator.setDisplayedChildId(R.id.empty_view);
    }

    @Override public void showSubscriptionLimitMessageAndDisableView() {
        showInfoMessage(getString(R.string.search_subscription_limit_reached_message));
        subscriptionSection.changeStateToDisabled();
    }

    @Override public void resetViewForSearch() {
        hideSubscriptionContainer();
        hideSuggestionContainer();
        showEmptyView(false);
    }

    /**
     * The result container may have been hidden by showSearchSuggestions, so it is made visible
     * again before the loading child is shown.
     */
    @Override public void showLoadingView() {
        searchResultContainer.setVisibility(View.VISIBLE);
        hideSuggestionContainer();
        viewAnimator.setDisplayedChildId(R.id.loading_layout);
    }

    private void hideSuggestionContainer() {
        suggestionsContainer.setVisibility(View.GONE);
    }

    @Override public void hideSubscriptionContainer() {
        subscriptionSection.setVisibility(View.GONE);
    }

    @Override public void showContent() {
        viewAnimator.setDisplayedChildId(R.id.search_content_container);
    }

    @Override public void updateSubscriptionUI(boolean isSubscribed) {
        // Only changes the section's state; it does not make a hidden section visible, unlike
        // displaySubscriptionElement.
        subscriptionSection.changeSubscriptionState(isSubscribed);
    }

    @Override public void displaySubscriptionElement(boolean isSubscribed) {
        // Refreshes the state first, then shows the section.
        subscriptionSection.refreshSubscriptionState(isSubscribed);
        subscriptionSection.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps the presenter's loading-state queries for the all tab into pagination callbacks and
     * gives them to the fragment along with the first page. The offers and catalogues tabs below
     * follow the same pattern.
     */
    @Override public void setupSearchTabAll(List<Content> items, boolean hasMoreItems) {
        searchFragmentAll.setPaginateCallback(new Paginate.Callbacks() {
            @Override public void onLoadMore() {
                presenter.onLoadMoreAllRequested();
            }

            @Override public boolean isLoading() {
                return presenter.isLoadingAll();
            }

            @Override public boolean hasLoadedAllItems() {
                return presenter.hasLoadedAll();
            }
        });
        searchFragmentAll.setContent(items, hasMoreItems);
    }

    @Override public void setupSearchTabOffers(List<Content> items, boolean hasMoreItems) {
        searchFragmentOffers.setPaginateCallback(new Paginate.Callbacks() {
            @Override public void onLoadMore() {
                presenter.onLoadMoreOffersRequested();
            }

            @Override public boolean isLoading() {
                return presenter.isLoadingOffers();
            }

            @Override public boolean hasLoadedAllItems() {
                return presenter.hasLoadedOffers();
            }
        });
        searchFragmentOffers.setContent(items, hasMoreItems);
    }

    @Override public void setupSearchTabCatalogues(List<Content> items, boolean hasMoreItems) {
        searchFragmentCatalogues.setPaginateCallback(new Paginate.Callbacks() {
            @Override public void onLoadMore() {
                presenter.onLoadMoreCataloguesRequested();
            }

            @Override public boolean isLoading() {
                return presenter.isLoadingCatalogues();
            }

            @Override public boolean hasLoadedAllItems() {
                return presenter.hasLoadedCatalogues();
            }
        });
        searchFragmentCatalogues.setContent(items, hasMoreItems);
    }

    @Override public void removeFocusFromSearchInputAndCloseKeyboard() {
        AndroidUtils.hideKeyboard(this);
    }

    @Override public void navigateToHomeScreen() {
        navigateHomeScreen();
    }

    @Override public void navigateToStoreScreen(long id) {
        startActivity(StoreActivity.getIntent(this, id));
    }

    @Override public void navigateToShoppingCenterScreen(long id) {
        startActivity(ShoppingCenterActivity.getIntent(this, id));
    }

    @Override public void close() {
        finish();
    }

    /**
     * Adds a further page to the all tab; hasMoreItems tells the fragment whether even more pages
     * remain.
     */
    @Override public void addMoreAll(List<Content> content, boolean hasMoreItems) {
        searchFragmentAll.addContent(content, hasMoreItems);
    }

    @Override public void addMoreOffers(List<Content> content, boolean hasMoreItems) {
        searchFragmentOffers.addContent(content, hasMoreItems);
    }

    @Override public void addMoreCatalogues(List<Content> content, boolean hasMoreItems) {
        searchFragmentCatalogues.addContent(content, hasMoreItems);
    }

    /**
     * Only the fragment belonging to the given tab is scrolled; any other value does nothing.
     */
    @Override public void scrollToTop(SearchTab tab) {
        switch (tab) {
            case ALL:
                searchFragmentAll.scrollToTop();
                break;
            case OFFERS:
                searchFragmentOffers.scrollToTop();
                break;
            case CATALOGUES:
                searchFragmentCatalogues.scrollToTop();
                break;
            default:
        }
    }

    /**
     * A new adapter and layout manager are created on each call. Results are hidden and
     * suggestions shown, and a tap on a suggestion goes back to the presenter.
     */
    @Override public void showSearchSuggestions(List<Suggestion> items) {
        suggestionsAdapter = new SuggestionsAdapter(this, items);
        suggestionsAdapter.setListener(suggestion -> presenter.onSuggestionPressed(suggestion));
        rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
        rvSuggestions.setAdapter(suggestionsAdapter);
        searchResultContainer.setVisibility(View.GONE);
        suggestionsContainer.setVisibility(View.VISIBLE);
    }

    @Override public void showGeneralError() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    @Override public String getSearchQuery() {
        return searchWidget.getText();
    }

    /**
     * Points a tutorial at the subscription label, placed below it and aligned to its start, with
     * a message containing the current query. Tapping the target hides the tutorial, and order is
     * passed through to TutorialView.show.
     */
    @Override public void showSubscriptionTutorial(int order) {
        TutorialView tutorialView = new TutorialView(this);

        TutorialInfoView infoView = new TutorialInfoView(this);
        infoView.setMessage(getString(R.string.tutorial_message_search_subscription, getSearchQuery()));

        Tutorial tutorial = new Tutorial.Builder(getContext(), subscriptionSection.getSubscriptionLabelView())
                .setInfoView(infoView)
                .setTargetViewClickListener(tutorialView::hide)
                .setPosition(Position.BOTTOM)
                .setAnchor(Anchor.START)
                .build();

        tutorialView.setTutorial(tutorial);
        tutorialView.show(this, order);
    }

    @Override public void showUnsubscribeInfoDialog() {
        UnsubscribeInfoDialog dialog =
                UnsubscribeInfoDialog.getInstance(getString(R.string.search_activity_unsubscribe_info_message, getSearchQuery()));
        // Reports the don't-show-again choice to the presenter and only then dismisses the dialog;
        // closing dismisses it without telling the presenter.
        dialog.setUnsubscribeListener(dontShowMeAgain -> {
            presenter.onUnsubscribeInfoConfirmPressed(dontShowMeAgain);
            dialog.dismiss();
        });
        dialog.setCloseListener(dialog::dismiss);
        dialog.show(getSupportFragmentManager(), "tag");
    }

    @Override public void refreshSubcriptionStatus(boolean isSubscribed) {
        subscriptionSection.refreshSubscriptionState(isSubscribed);
    }

    @Override public void navigateToTopicScreen(long id) {
        startActivity(TopicActivity.getIntent(this, id));
    }

    @Override public void navigateToOfferScreen(Offer offer) {
        startActivity(OfferActivity.getIntent(getContext(), offer.getId()));
    }

    @Override public void navigateToCatalogueScreen(Catalogue catalogue) {
        startActivity(CatalogueActivity.getIntent(getContext(), catalogue.getId()));
    }

    /**
     * findFragment returns null when the manager holds no fragment under that tab's tag, and a new
     * fragment is created in that case. The order of the addFrag calls fixes the page positions 0,
     * 1 and 2 that getTabName and SearchTab.from rely on.
     */
    private void setupTabs() {
        searchFragmentAll =
                findFragment(SearchTab.ALL) != null ? (SearchTabFragment) findFragment(SearchTab.ALL) : new SearchTabFragment();
        searchFragmentOffers =
                findFragment(SearchTab.OFFERS) != null ? (SearchTabFragment) findFragment(SearchTab.OFFERS) : new SearchTabFragment();
        searchFragmentCatalogues = findFragment(SearchTab.CATALOGUES) != null ? (SearchTabFragment) findFragment(SearchTab.CATALOGUES)
                : new SearchTabFragment();

        searchFragmentAll.setListener(getContentListener(SearchTab.ALL));
        searchFragmentOffers.setListener(getContentListener(SearchTab.OFFERS));
        searchFragmentCatalogues.setListener(getContentListener(SearchTab.CATALOGUES));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFrag(searchFragmentAll);
        adapter.addFrag(searchFragmentOffers);
        adapter.addFrag(searchFragmentCatalogues);

        viewPager.setAdapter(adapter);
        // A limit of 3 covers the two pages next to any selected page, so none of the three
        // fragments is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);

        // Only reselection is handled here; selecting a new tab reaches the presenter through
        // onPageSelected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) { }

            @Override public void onTabUnselected(TabLayout.Tab tab) { }

            @Override public void onTabReselected(TabLayout.Tab tab) {
                presenter.onTabReselected(SearchTab.from(tab.getPosition()));
            }
        });
    }

    /**
     * Each listener remembers the tab it was made for. onContentViewCreated therefore reports both
     * the tab that owns the item and the tab currently selected, which can differ because
     * offscreen pages are kept alive.
     */
    private ContentAdapter.Listener getContentListener(final SearchTab tab) {
        return new ContentAdapter.Listener() {
            @Override public void onContentPressed(int position, Content item) {
                presenter.onContentPressed(position, item);
            }

            @Override public void onContentViewCreated(Content item) {
                presenter.onContentViewCreated(item, tab, getCurrentlySelectedTab());
            }
        };
    }

    /**
     * Finds the SearchTab whose value equals the selected tab position. It throws if nothing
     * matches, for example when getSelectedTabPosition returns -1 because no tab is selected.
     */
    private SearchTab getCurrentlySelectedTab() {
        for (SearchTab tab : SearchTab.values()) {
            if (tab.value == tabLayout.getSelectedTabPosition()) {
                return tab;
            }
        }
        throw new IllegalArgumentException("There is no Tab mapping for key: " + tabLayout.getSelectedTabPosition());
    }

    /**
     * Serves the fragments in the order they were added, returning the stored instances rather
     * than creating them in getItem.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> fragments = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        void addFrag(BaseFragment fragment) {
            fragments.add(fragment);
        }

        @Override public CharSequence getPageTitle(int position) {
            return getTabName(position);
        }

        /**
         * Titles follow the fixed page order. Any position beyond 2 is logged and gets an empty
         * title.
         */
        private String getTabName(int position) {
            String tabName;
            switch (position) {
                case 0:
                    tabName = getString(R.string.search_activity_tab_all);
                    break;
                case 1:
                    tabName = getString(R.string.search_activity_tab_offers);
                    break;
                case 2:
                    tabName = getString(R.string.search_activity_tab_catalogues);
                    break;
                default:
                    Timber.d("Unknown Search tab for position: %d", position);
                    tabName = "";
            }

            return tabName;
        }
    }

    /**
     * The tag is built by FragmentUtils from the pager id and the tab's value.
     */
    private static String getFragmentTag(SearchTab tab) {
        return FragmentUtils.getFragmentTag(R.id.pager, tab.value);
    }

    /**
     * Returns null when no fragment with that tag is registered, for example on a first launch.
     */
    private Fragment findFragment(SearchTab tab) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(tab));
    }
}
