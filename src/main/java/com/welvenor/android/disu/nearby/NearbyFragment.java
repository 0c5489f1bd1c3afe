/*
 * Shows the nearby home tab as one RecyclerView whose first row is an inflated header with the
 * address, super content, a banner and featured and all tabs, followed by facility rows with
 * paging. Input from swipe refresh, retry, the address header, the tabs, list items and paging is
 * forwarded to NearbyPresenter, which answers through the NearbyView methods. onCreateView
 * inflates and finds the views, and onActivityCreated wires the listeners before calling
 * presenter.init. The adapter, pagination and banner info start as null and are created when the
 * presenter first asks for them.
 */
package com.welvenor.android.disu.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.banners.SmartAdWidget;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.categories.CategoryFilterActivity;
import com.welvenor.android.disu.content.SuperContentAdapter;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationHelpers;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserLocationsController;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Home tab 0: super content, featured / all facilities near the user with paging, the address
 * header and a banner. Everything is decided by the presenter; this class only shows it. Must be
 * hosted by HomeActivity.
 */
public class NearbyFragment extends BaseFragment
    implements NearbyView, NearbyFacilitiesAdapter.Listener, Paginate.Callbacks {

  /**
   * Set by injectDependencies through a NearbyComponent built on the app component.
   */
  @Inject NearbyPresenter presenter;
  @Inject Picasso picasso;
  @Inject BannerUIController bannerUIController;

  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private LoadingLayout loadingLayout;

  /**
   * Header row inflated once per view with the list as layout parent but not attached;
   * showNearbyFacilities hands it to the adapter.
   */
  private View header;
  private TextView addressBoldView;
  private TextView addressNormalView;
  private RecyclerView superContentView;
  private TextView noSuperContentView;
  private SmartAdWidget smartAdWidget;
  private TabLayout tabLayout;

  /**
   * Null until the first showNearbyFacilities and reused afterwards; refreshNearbyFacilities
   * checks for null, while addNearbyFacilitiesData expects the adapter to exist.
   */
  private NearbyFacilitiesAdapter adapter;
  /**
   * Current pagination binding; null while unbound.
   */
  private Paginate paginate;
  /**
   * Banner info built by setupSmartBanner; loadSmartBanner does nothing while it is null.
   */
  private SmartAdInfo smartAdInfo;
  /**
   * Set while the tabs are changed from code, so that only a user's choice reaches the presenter.
   */
  private boolean changingTabs;

  @Override
  protected void injectDependencies() {
    // Builds this screen's component from the app component and injects the presenter, Picasso and
    // banner controller fields.
    DaggerNearbyComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.nearby_fragment, container, false);
    // findById returns the found view cast to the field's type, so a missing id leaves the field
    // null.
    swipeRefreshLayout = ButterKnife.findById(view, R.id.swipe_refresh_layout);
    recyclerView = ButterKnife.findById(view, R.id.rv_nearby_facilities);
    loadingLayout = ButterKnife.findById(view, R.id.loading_layout);

    // The header is the adapter's first row; inflating it for the list needs the layout manager.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Passing the list as parent with attachToRoot false gives the header layout params from the
    // list without adding it to the list's children.
    header = inflater.inflate(R.layout.nearby_fragment_header, recyclerView, false);
    addressBoldView = ButterKnife.findById(header, R.id.tv_address_bold);
    addressNormalView = ButterKnife.findById(header, R.id.tv_address_normal);
    superContentView = ButterKnife.findById(header, R.id.rv_super_content);
    noSuperContentView = ButterKnife.findById(header, R.id.tv_no_super_content);
    smartAdWidget = ButterKnife.findById(header, R.id.smart_ad_view);
    tabLayout = ButterKnife.findById(header, R.id.tab_layout);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Super content scrolls sideways inside the header of the vertical list.
    superContentView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.onRefreshRequested());
    loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryPressed());
    // Only the address_header view inside the header takes taps; the presenter decides what
    // follows.
    ButterKnife.findById(header, R.id.address_header)
        .setOnClickListener(v -> presenter.onHeaderAddressPressed());

    // Tab order is fixed, with FEATURED at index 0 and ALL at index 1, and
    // setNearbyStoresHeaderSelectedTab relies on it when it picks a tab by index; the listener
    // compares the tags.
    tabLayout.addTab(tabLayout.newTab().setText(R.string.nearby_tab_featured).setTag(NearbyTab.FEATURED));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.nearby_tab_all).setTag(NearbyTab.ALL));
    // Registered after both tabs exist: TabLayout selects the first tab added on its own, so that
    // initial selection never reaches the presenter.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (changingTabs) {
          return;
        }
        // Only ALL goes to the nearby handler; any other or missing tag counts as featured.
        if (tab.getTag() == NearbyTab.ALL) {
          presenter.onHeaderNearbyTabSelected();
        } else {
          presenter.onHeaderFeaturedTabSelected();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    // init runs after every listener and tab is in place, so view calls the presenter makes from
    // it find the header ready.
    presenter.init(this);
    bindPresenter(presenter);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results, including that of the category filter opened with the presenter's request code, go
    // to the presenter unchanged.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The banner widget is released before the presenter is told that the view is gone.
    smartAdWidget.onDestroy();
    presenter.onDestroyView();
  }

  @Override
  public void onScrollToTop() {
    presenter.onScrollToTopRequested();
  }

  public void onIndustryFilterPressed() {
    presenter.onIndustryFilterPressed();
  }

  public void onCloseIndustryFilterPressed() {
    presenter.onCloseIndustryFilterPressed();
  }

  public void resetView() {
    presenter.onResetRequested();
  }

  // Paginate.Callbacks

  @Override
  public void onLoadMore() {
    presenter.onLoadMore();
  }

  @Override
  public boolean isLoading() {
    // Paginate polls this and hasLoadedAllItems to decide whether scrolling near the end should
    // call onLoadMore; the presenter owns both answers.
    return presenter.isLoading();
  }

  @Override
  public boolean hasLoadedAllItems() {
    return presenter.hasLoadedAllItems();
  }

  // NearbyFacilitiesAdapter.Listener

  @Override
  public void onFacilityInfoPressed(Facility facility, int facilityPosition, NearbyTab tab) {
    presenter.onFacilityInfoPressed(facility, facilityPosition, tab);
  }

  @Override
  public void onCardPressed(Facility facility, int facilityPosition, Product product,
                            int productPosition, NearbyTab tab) {
    presenter.onCardPressed(facility, facilityPosition, product, productPosition, tab);
  }

  @Override
  public void onProductViewCreated(Product product) {
    presenter.onProductViewCreated(product);
  }

  // NearbyView

  @Override
  public void showLoadingLayout() {
    loadingLayout.setVisibility(View.VISIBLE);
    // The loading state leaves the pull-to-refresh spinner untouched, unlike the error and content
    // states below.
    loadingLayout.setLayoutState(LoadingLayout.STATE_DISPLAYED_LOADING);
  }

  @Override
  public void showErrorLayout() {
    // Stops any swipe-refresh spinner, so a failed refresh does not keep spinning behind the error
    // layout.
    swipeRefreshLayout.setRefreshing(false);
    loadingLayout.setVisibility(View.VISIBLE);
    loadingLayout.setLayoutState(LoadingLayout.STATE_DISPLAYED_ERROR);
  }

  @Override
  public void showNearbyLayout() {
    swipeRefreshLayout.setRefreshing(false);
    loadingLayout.setVisibility(View.GONE);
  }

  @Override
  public void scrollToTop() {
    // Animated scroll for a user request; scrollNearbyStoresToTop jumps without animation.
    recyclerView.smoothScrollToPosition(0);
  }

  @Override
  public void scrollNearbyStoresToTop() {
    recyclerView.scrollToPosition(0);
  }

  @Override
  public void refreshNearbyFacilities() {
    if (adapter != null) {
      // Rebinds every row, since no changed range is known.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void notifyIndustryFilterInactive() {
    ((HomeActivity) getActivity()).industryFilterInactive();
  }

  /**
   * Shows the chosen industry's name in the host and hides the filter button;
   * showIndustryFilterButton brings the button back.
   */
  @Override
  public void notifyIndustryFilterActive(String industryName) {
    ((HomeActivity) getActivity()).industryFilterActive(industryName);
    ((HomeActivity) getActivity()).hideIndustryFilterButton();
  }

  @Override
  public void showIndustryFilterButton() {
    ((HomeActivity) getActivity()).showIndustryFilterButton();
  }

  @Override
  public void setNearbyStoresHeaderSelectedTab(NearbyTab tab) {
    // The flag brackets the select call so onTabSelected returns early: ALL selects index 1,
    // FEATURED or any other value selects index 0, and the presenter hears nothing of it.
    // Selecting the tab that is already selected fires onTabReselected instead, which is ignored.
    changingTabs = true;
    tabLayout.getTabAt(tab == NearbyTab.ALL ? 1 : 0).select();
    changingTabs = false;
  }

  @Override
  public void setNearbyStoresHeaderTabsVisibility(boolean visible) {
    tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void resetNearbyStoresHeader() {
    // A reset is a silent switch to the featured tab.
    setNearbyStoresHeaderSelectedTab(NearbyTab.FEATURED);
  }

  @Override
  public void refreshNearbyFacilitiesHeaderLocation(LocationController locationController,
                                                    UserLocationsController userLocationsController) {
    final UserLocation current = userLocationsController.getCurrentLocation();
    // Example: a saved location named Home puts Home in the bold line; with no saved location in
    // use, a null one or a blank name, the bold line comes from the controller's address. The
    // normal line always comes from that address.
    if (userLocationsController.isUsingSavedLocation() && current != null
        && !Strings.isBlank(current.getName())) {
      addressBoldView.setText(current.getName());
    } else {
      addressBoldView.setText(
          LocationHelpers.getFormatedBoldAddressForHomescreenHeader(locationController.getAddress()));
    }
    addressNormalView.setText(
        LocationHelpers.getFormatedNormalAddressForHomescreenHeader(locationController.getAddress()));
  }

  @Override
  public void showNearbyFacilities(List<Content> nearbyFacilities, NearbyTab tab,
                                   LocationController locationController, Locale locale) {
    // Created once with the first call's tab, location controller and locale; later calls change
    // only tab and data, so their controller and locale do not reach an existing adapter.
    if (adapter == null) {
      adapter = new NearbyFacilitiesAdapter(getContext(), tab, locationController, picasso, this, locale);
    }
    // Header and adapter are attached on the first call, or when the list holds another adapter;
    // later calls with the same adapter skip this.
    if (recyclerView.getAdapter() != adapter) {
      adapter.setHeader(header);
      recyclerView.setAdapter(adapter);
    }
    // Tab is set before data and then everything is refreshed, so each row is drawn for the new
    // tab and list.
    adapter.setCurrentTab(tab);
    adapter.setData(nearbyFacilities);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void addNearbyFacilitiesData(List<Content> facilities) {
    // Appends a page; valid only after showNearbyFacilities has created the adapter.
    adapter.addData(facilities);
  }

  @Override
  public void hideSuperItems() {
    // Hides only the list; the no-content message keeps its current visibility.
    superContentView.setVisibility(View.GONE);
  }

  @Override
  public void showSuperContent(List<SuperContent> superContents, Tracker tracker) {
    noSuperContentView.setVisibility(View.GONE);
    superContentView.setVisibility(View.VISIBLE);
    // A new adapter on each call replaces the previous super content entirely.
    superContentView.setAdapter(new SuperContentAdapter(getContext(), superContents, tracker, picasso));
  }

  @Override
  public void showErrorMessageNoSuperOffers() {
    // Shows the message only; the super content list keeps its visibility.
    noSuperContentView.setVisibility(View.VISIBLE);
  }

  @Override
  public void notifyAddressHeaderPressed() {
    ((HomeActivity) getActivity()).onAddressHeaderPressed();
  }

  @Override
  public void unbindNearbyFacilitiesPagination() {
    if (paginate != null) {
      paginate.unbind();
      paginate = null;
    }
  }

  @Override
  public void bindNearbyFacilitiesPagination() {
    // Unbinding first keeps a repeated bind from leaving two Paginate instances on the same list.
    unbindNearbyFacilitiesPagination();
    // Threshold 3 asks for the next page once the list is within three rows of its end, for
    // example as soon as row 17 of 20 is on screen; a row from PaginationLoadingItemCreator shows
    // while loading.
    paginate = Paginate.with(recyclerView, this)
        .setLoadingListItemCreator(new PaginationLoadingItemCreator(getContext()))
        .setLoadingTriggerThreshold(3)
        .build();
  }

  @Override
  public void refreshNearbyFacilitiesPagination(boolean canLoadMore) {
    if (paginate != null) {
      // Ignored while pagination is unbound; false removes the loading row at the end of the list.
      paginate.setHasMoreDataToLoad(canLoadMore);
    }
  }

  @Override
  public void loadSmartBanner() {
    // The presenter asks on every showing of the tab; there is nothing to load before the first
    // data arrived with its targeting.
    if (smartAdInfo != null) {
      bannerUIController.loadBanner(smartAdWidget, smartAdInfo);
    }
  }

  @Override
  public void setupSmartBanner(AdServerTargeting adServerTargeting) {
    // Replaces any earlier info, so the next loadSmartBanner uses this targeting.
    smartAdInfo = bannerUIController.createHomeScreenSmartAdInfo(adServerTargeting);
  }

  @Override
  public void openIndustryFilterView(Industry industry, int requestCode) {
    // The result comes back through onActivityResult with this request code and is passed to the
    // presenter.
    startActivityForResult(CategoryFilterActivity.getIntent(getContext(), industry), requestCode);
  }

  @Override
  public void openLocationsTab() {
    ((HomeActivity) getActivity()).navigateToLocationTab();
  }

  @Override
  public void openStoreScreen(Store store) {
    // Only the store's id travels in the intent.
    startActivity(StoreActivity.getIntent(getContext(), store.getId()));
  }

  @Override
  public void openShoppingCenterScreen(ShoppingCenter shoppingCenter) {
    startActivity(ShoppingCenterActivity.getIntent(getContext(), shoppingCenter.getId()));
  }

  @Override
  public void openOfferScreen(Offer offer) {
    startActivity(OfferActivity.getIntent(getContext(), offer.getId()));
  }

  @Override
  public void openCatalogueScreen(Catalogue catalogue) {
    startActivity(CatalogueActivity.getIntent(getContext(), catalogue.getId()));
  }
}
