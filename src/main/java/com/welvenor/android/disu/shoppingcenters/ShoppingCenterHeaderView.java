/*
 * Renders the header of a shopping-centre screen: main details, a horizontal paged store list,
 * parking info, a gallery and action buttons. bindTo fills every section from one ShoppingCenter,
 * and the parent later adds further store pages through addLoadedStores. Every user action from
 * the child widgets and the store adapter is forwarded to a single Listener set by the parent. The
 * pagination library asks that Listener whether more stores are loading or remain, so the Listener
 * also drives paging. Until setListener is called a no-op Listener stands in, reporting all stores
 * as loaded.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget;
import com.welvenor.android.disu.gallery.GalleryListWidget;

import hugo.weaving.DebugLog;

import java.util.List;
import java.util.Locale;

public class ShoppingCenterHeaderView
    extends FrameLayout
    implements ShoppingCenterStoresAdapter.Listener,
    MainFacilityDetailsWidget.Listener,
    Paginate.Callbacks {

  /**
   * View fields are package-private and assigned by ButterKnife.bind in the constructor, so they
   * are non-null once construction finishes.
   */
  @BindView(R.id.facility_main_details_view)
  MainFacilityDetailsWidget mainDetailsWidget;

  @BindView(R.id.rv_stores)
  RecyclerView rvStores;

  @BindView(R.id.tv_parking_info)
  TextView tvParkingInfo;

  @BindView(R.id.tv_parking_info_lbl)
  TextView tvParkingInfoLbl;

  @BindView(R.id.gallery_list)
  GalleryListWidget galleryListWidget;

  @BindView(R.id.action_section_widget)
  ActionSectionWidget actionSectionWidget;

  /**
   * storesAdapter and paginate stay null until bindTo runs, so addLoadedStores must not be called
   * before the first bindTo.
   */
  private ShoppingCenterStoresAdapter storesAdapter;
  /**
   * Defaulting to NULL_LISTENER means callbacks arriving before setListener never hit a null
   * reference.
   */
  private Listener listener = Listener.NULL_LISTENER;
  private Paginate paginate;

  public ShoppingCenterHeaderView(@NonNull Context context) {
    this(context, null);
  }

  public ShoppingCenterHeaderView(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShoppingCenterHeaderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout must be inflated into this view before ButterKnife.bind, or the required-view
    // lookups would not find their ids.
    inflate(context, R.layout.shopping_center_activity_header, this);
    ButterKnife.bind(this);
  }

  @Override
  public void onStoreClicked(Store store) {
    listener.onStoreListItemPressed(store);
  }

  @Override
  public void onSubscriptionPressed() {
    listener.onSubscriptionPressed();
  }

  @Override
  public void onSubscriptionLabelPressed() {
    listener.onSubscriptionLabelPressed();
  }

  /**
   * Tapping the address and the explicit show-on-maps control both end up in the same listener
   * call.
   */
  @Override
  public void onAddressPressed() {
    listener.onViewOnMapPressed();
  }

  @Override
  public void onShowOnMapsPressed() {
    listener.onViewOnMapPressed();
  }

  /**
   * Taps on the centre info are deliberately dropped and never reach the Listener.
   */
  @Override
  public void onShoppingCenterInfoPressed() {
    // Intentionally ignored.
  }

  @Override
  public void onWorkingHoursExpanded() {
    listener.onWorkingHoursExpanded();
  }

  @Override
  public void onLoadMore() {
    listener.onLoadMoreStoresRequested();
  }

  /**
   * Paginate polls this and hasLoadedAllItems to decide whether to call onLoadMore; both answers
   * come from the Listener, so the parent owns the loading state.
   */
  @Override
  public boolean isLoading() {
    return listener.isLoadingMoreStores();
  }

  @Override
  public boolean hasLoadedAllItems() {
    return listener.hasLoadedAllStores();
  }

  /**
   * Appends a page to the existing adapter and updates Paginate; passing false for hasMoreToLoad
   * stops further onLoadMore triggers.
   */
  public void addLoadedStores(List<Store> stores, boolean hasMoreToLoad) {
    storesAdapter.addStores(stores);
    paginate.setHasMoreDataToLoad(hasMoreToLoad);
  }

  public void setListener(@NonNull Listener listener) {
    this.listener = listener;
  }

  public void changeSubscriptionState(boolean isSubscribed) {
    mainDetailsWidget.changeSubscriptionState(isSubscribed);
  }

  public void refreshSubscriptionState(boolean isSubscribed) {
    mainDetailsWidget.refreshSubscriptionState(isSubscribed);
  }

  public View getSubscriptionLabelView() {
    return mainDetailsWidget.getSubscriptionLabelView();
  }

  /**
   * Each call rebuilds every section from the arguments given; the store adapter and Paginate are
   * recreated, so earlier appended pages are replaced by the given stores list.
   */
  public void bindTo(
      ShoppingCenter shoppingCenter,
      List<Store> stores,
      boolean hasMoreStores,
      Location currentLocation,
      Picasso picasso,
      boolean isSubscribed,
      Locale locale) {
    mainDetailsWidget.bindTo(shoppingCenter, currentLocation, isSubscribed, locale);
    // The details widget reports its taps back to this view, which relays them to the Listener.
    mainDetailsWidget.setListener(this);
    setupStoreList(stores, hasMoreStores, picasso);
    setupParkingInfo(shoppingCenter);
    setupGallery(shoppingCenter);
    setupActionSection(shoppingCenter);
  }

  private void setupStoreList(List<Store> stores, boolean hasMoreToLoad, Picasso picasso) {
    // A fresh adapter per bind, seeded with the first page of stores and the Picasso instance used
    // for loading images.
    storesAdapter = new ShoppingCenterStoresAdapter(getContext(), stores, picasso);
    storesAdapter.setListener(this);

    rvStores.setAdapter(storesAdapter);

    rvStores.setLayoutManager(
        new LinearLayoutManager(
            getContext(), // context
            LinearLayoutManager.HORIZONTAL, // orientation
            false)); // reverseLayout

    // With a threshold of 5, Paginate calls onLoadMore once the horizontal list scrolls to within
    // five items of its end, e.g. item 15 of 20; no extra loading row is added to the list.
    paginate = Paginate.with(rvStores, this)
        .addLoadingListItem(false)
        .setLoadingTriggerThreshold(5)
        .build();

    paginate.setHasMoreDataToLoad(hasMoreToLoad);
  }

  private void setupParkingInfo(ShoppingCenter shoppingCenter) {
    // A blank parking text hides both the value and its label, so no empty "parking" heading is
    // shown.
    if (!Strings.isBlank(shoppingCenter.getParkingInfo())) {
      tvParkingInfo.setText(shoppingCenter.getParkingInfo());
      tvParkingInfo.setVisibility(VISIBLE);
      tvParkingInfoLbl.setVisibility(VISIBLE);
    } else {
      tvParkingInfo.setVisibility(GONE);
      tvParkingInfoLbl.setVisibility(GONE);
    }
  }

  private void setupGallery(ShoppingCenter shoppingCenter) {
    // The gallery is shown only with more than one item; with zero or one item the widget is
    // hidden and not bound.
    if (shoppingCenter.getGallery().hasMoreThanOneItem()) {
      galleryListWidget.bindTo(
          shoppingCenter.getGallery(),
          true,
          m -> listener.onGalleryPressed(m));
      galleryListWidget.setVisibility(VISIBLE);
    } else {
      galleryListWidget.setVisibility(GONE);
    }
  }

  private void setupActionSection(ShoppingCenter shoppingCenter) {
    // The anonymous FacilityListener also reads the current listener field at tap time rather than
    // capturing it at bind.
    actionSectionWidget.bindTo(shoppingCenter, new ActionSectionWidget.FacilityListener() {
      @Override
      public void onCallPressed() {
        listener.onPhonePressed();
      }

      @Override
      public void onAllStoresPressed() {
        listener.onShowAllStoresPressed();
      }

      @Override
      public void onWebPressed() {
        listener.onWebPressed();
      }
    });
  }

  public interface Listener {

    Listener NULL_LISTENER = new Listener() {
      @Override
      @DebugLog
      public void onLoadMoreStoresRequested() {
        // Do nothing.
      }

      @Override
      @DebugLog
      public boolean isLoadingMoreStores() {
        return false;
      }

      @Override
      @DebugLog
      public boolean hasLoadedAllStores() {
        return true;
      }

      @Override
      public void onPhonePressed() {
        // Do nothing.
      }

      @Override
      @DebugLog
      public void onViewOnMapPressed() {
        // Do nothing.
      }

      @Override
      @DebugLog
      public void onGalleryPressed(Media media) {
        // Do nothing.
      }

      @Override
      public void onSubscriptionLabelPressed() {
        // Do nothing.
      }

      @Override
      @DebugLog
      public void onSubscriptionPressed() {
        // Do nothing.
      }

      @Override
      @DebugLog
      public void onStoreListItemPressed(Store store) {
        // Do nothing.
      }

      @Override
      public void onShowAllStoresPressed() {
        // Do nothing.
      }

      @Override
      public void onWebPressed() {
        // Do nothing.
      }

      @Override
      public void onWorkingHoursExpanded() {
        // Do nothing.
      }
    };

    void onLoadMoreStoresRequested();

    boolean isLoadingMoreStores();

    boolean hasLoadedAllStores();

    void onStoreListItemPressed(Store store);

    void onSubscriptionPressed();

    void onSubscriptionLabelPressed();

    void onPhonePressed();

    void onShowAllStoresPressed();

    void onWebPressed();

    void onWorkingHoursExpanded();

    void onViewOnMapPressed();

    void onGalleryPressed(Media media);
  }
}
