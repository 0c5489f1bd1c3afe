/*
 * Shows the stores of either a company or a shopping center, passed in as a Parcelable intent
 * extra, in two tabs: all stores and opened stores. Each tab is backed by its own paginated
 * StoreListFragment. onCreate binds the views, reads the extra and hands it to the injected
 * presenter. The presenter then calls back through the StoreListView methods to set up the header,
 * build the tab pager, switch between loading, error and list views, and append further pages.
 * Page changes, item taps, pagination and back presses are all forwarded to the presenter, which
 * decides what happens next.
 */
package com.welvenor.android.disu.stores.list;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.FreezableViewPager;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.stores.StoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class StoreListActivity extends BaseActivity implements StoreListView, StoreListAdapter.StoreListListener {

  /**
   * The two getIntent factories each set exactly one of these keys, and onCreate uses that key to
   * pick the presenter init overload.
   */
  private static final String EXTRA_COMPANY = "extra_company";
  private static final String EXTRA_SHOPPING_CENTER = "extra_shopping_center";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.iv_company_logo) ImageView ivCompanyLogo;
  @BindView(R.id.tv_company_name) TextView tvCompanyName;
  @BindView(R.id.company_info) View companyInfo;
  @BindView(R.id.fl_content_container) FrameLayout contentContainer;
  @BindView(R.id.store_list_container) LinearLayout storeListContainer;
  @BindView(R.id.view_pager) FreezableViewPager viewPager;
  @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
  @BindView(R.id.facility_info_item) FacilityInfoItemWidget facilityInfoItemWidget;
  @BindView(R.id.view_animator) BetterViewAnimator viewAnimator;

  /**
   * Not bound by ButterKnife but inflated in addTabLayoutToView. It stays null until
   * setupCompanyInfo or setupShoppingCenterInfo runs, and setupStoreList dereferences it, so
   * header setup has to come before list setup.
   */
  TabLayout tabLayout;

  /**
   * Both fragments are null until setupStoreList runs, which is why the addMore methods check for
   * null first.
   */
  StoreListFragment allStoresFragment;
  StoreListFragment openedStoresFragment;

  /**
   * Filled by the StoreListComponent built in injectDependencies; onCreate calls the presenter, so
   * injection must be complete by then.
   */
  @Inject StoreListPresenter presenter;
  @Inject Picasso picasso;

  public static Intent getIntent(Context context, Company company) {
    Intent intent = new Intent(context, StoreListActivity.class);
    intent.putExtra(EXTRA_COMPANY, company);
    return intent;
  }

  public static Intent getIntent(Context context, ShoppingCenter shoppingCenter) {
    Intent intent = new Intent(context, StoreListActivity.class);
    intent.putExtra(EXTRA_SHOPPING_CENTER, shoppingCenter);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setLayout(R.layout.store_list_activity);
    // Binding must follow setLayout, because the bound views only exist once the layout is
    // inflated.
    ButterKnife.bind(this);
    setInfoMessageContainer(contentContainer);
    setCustomActionbarView(toolbar, null, false, true);
    loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryPressed());
    // Both headers start hidden; the presenter later makes the company or shopping center header
    // visible through the matching setup method.
    facilityInfoItemWidget.setVisibility(View.GONE);
    companyInfo.setVisibility(View.GONE);

    // The company extra is checked first, so if both extras are present the shopping center is
    // ignored. With neither extra, the presenter is initialised without data.
    if (getIntent().hasExtra(EXTRA_COMPANY)) {
      Company company = getIntent().getExtras().getParcelable(EXTRA_COMPANY);
      presenter.init(this, company);
    } else if (getIntent().hasExtra(EXTRA_SHOPPING_CENTER)) {
      ShoppingCenter shoppingCenter = getIntent().getExtras().getParcelable(EXTRA_SHOPPING_CENTER);
      presenter.init(this, shoppingCenter);
    } else {
      presenter.init(this);
    }

    bindPresenter(presenter);
  }

  @Override protected void injectDependencies() {
    // A new component is built on every call, so each activity instance gets its own scoped
    // presenter.
    StoreListComponent storeListComponent =
        DaggerStoreListComponent.builder().appComponent(component()).build();
    storeListComponent.inject(this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        presenter.onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * super.onBackPressed is not called; the presenter decides, and finishing happens only through
   * close().
   */
  @Override public void onBackPressed() {presenter.onBackPressed();}

  /**
   * Forwards the selected tab index, which is 0 for all stores and 1 for opened stores, following
   * the order in setupStoreList.
   */
  @OnPageChange(R.id.view_pager) public void onPageSelected(int position) {
    presenter.onPageChanged(position);
  }

  @Override public void onStoreListItemPressed(int position, Store store) {
    presenter.onStoreListItemPressed(position, store);
  }

  @Override public void openStoreActivity(long id) {
    startActivity(StoreActivity.getIntent(this, id));
  }

  @Override public void setupCompanyInfo(Company company) {
    setToolbarTitle(company.getName());
    addTabLayoutToView(R.layout.tab_layout_light);

    tvCompanyName.setText(company.getName());
    // company.getLogo() is dereferenced without a check, so a company without a logo throws here.
    PicassoHelper.displayImage(picasso, company.getLogo().getThumbnail(), ivCompanyLogo, true);
    companyInfo.setVisibility(View.VISIBLE);
  }

  @Override
  public void setupCompanyStoreList(List<Store> allStores, boolean hasMoreAll,
      List<Store> openedStores, boolean hasMoreOpened) {
    setupStoreList(allStores, hasMoreAll, openedStores, hasMoreOpened, ItemType.COMPANY);
  }

  @Override
  public void setupShoppingCenterInfo(ShoppingCenter shoppingCenter, Location selectedMallLocation,
      Locale currentLocale) {
    setToolbarTitle(shoppingCenter.getName());
    // Unlike the company layout, the shopping center layout recolours the toolbar, the status bar
    // and the tab style.
    toolbar.setBackgroundResource(R.color.primary_shopping_center);
    ColorUtils.changeStatusBarColor(getWindow(),
        getResources().getColor(R.color.primary_dark_shopping_center));
    addTabLayoutToView(R.layout.tab_layout_light_shopping_center);

    facilityInfoItemWidget.bindForStoreList(shoppingCenter, picasso, selectedMallLocation,
        currentLocale);
    facilityInfoItemWidget.setVisibility(View.VISIBLE);
  }

  @Override
  public void setupShoppingCenterStoreList(List<Store> all, boolean hasMoreAll, List<Store> opened,
      boolean hasMoreOpened) {
    setupStoreList(all, hasMoreAll, opened, hasMoreOpened, ItemType.SHOPPING_CENTER);
  }

  private void addTabLayoutToView(@LayoutRes int layout) {
    // With a null root, inflate ignores attachToRoot and returns a view without layout params, so
    // the params are set explicitly. The view is then inserted at index 0, above the pager.
    tabLayout = (TabLayout) LayoutInflater.from(getContext()).inflate(layout, null, true);
    tabLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    storeListContainer.addView(tabLayout, 0);
  }

  private void setupStoreList(List<Store> stores, boolean hasMoreAll, List<Store> openedStores,
      boolean hasMoreOpened, ItemType itemType) {
    // Every call creates a new adapter and new fragments. Adding them in this order puts all
    // stores at position 0 and opened stores at 1, matching getTabName.
    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    allStoresFragment = StoreListFragment.getInstance(stores, hasMoreAll, itemType);
    openedStoresFragment = StoreListFragment.getInstance(openedStores, hasMoreOpened, itemType);

    // The pagination state of each tab lives in the presenter; these callbacks only route the
    // all-stores questions to it, and the second set does the same for the opened-stores list.
    allStoresFragment.setPaginationCallback(new Paginate.Callbacks() {
      @Override public void onLoadMore() {
        presenter.onLoadMoreAllStores();
      }

      @Override public boolean isLoading() {
        return presenter.isLoadingAllStores();
      }

      @Override public boolean hasLoadedAllItems() {
        return presenter.hasLoadedAllStores();
      }
    });

    openedStoresFragment.setPaginationCallback(new Paginate.Callbacks() {
      @Override public void onLoadMore() {
        presenter.onLoadMoreOpenedStores();
      }

      @Override public boolean isLoading() {
        return presenter.isLoadingOpenedStores();
      }

      @Override public boolean hasLoadedAllItems() {
        return presenter.hasLoadedOpenedStores();
      }
    });

    viewPagerAdapter.addFrag(allStoresFragment);
    viewPagerAdapter.addFrag(openedStoresFragment);
    viewPager.setAdapter(viewPagerAdapter);
    // setupWithViewPager reads getPageTitle for the tab labels, so the adapter must be set on the
    // pager first.
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override public void showStoreList() {
    viewAnimator.setDisplayedChildId(R.id.store_list_container);
  }

  @Override public void showLoadingView() {
    loadingLayout.setLayoutStateAnimated(0);
    viewAnimator.setDisplayedChildId(R.id.loading_layout);
  }

  @Override public void showErrorView() {
    loadingLayout.setLayoutState(1);
    viewAnimator.setDisplayedChildId(R.id.loading_layout);
  }

  @Override public void close() {
    finish();
  }

  @Override public void addMoreAllStores(List<Store> stores, boolean hasMore) {
    // Results that arrive before setupStoreList has created the fragment are dropped.
    if (allStoresFragment != null) {
      allStoresFragment.addMoreStores(stores, hasMore);
    }
  }

  @Override public void addMoreOpenedStores(List<Store> stores, boolean hasMore) {
    if (openedStoresFragment != null) {
      openedStoresFragment.addMoreStores(stores, hasMore);
    }
  }

  @Override public Context getContext() {
    return this;
  }

  private void setToolbarTitle(String title) {
    // The store list label resource is used as a format string, with the company or shopping
    // center name substituted into it.
    toolbarTitle.setText(String.format(getString(R.string.store_list_all_stores_lbl), title));
  }

  private class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the fragments in insertion order; position n returns the fragment added n-th.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    ViewPagerAdapter(FragmentManager fm) {
      super(fm);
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
     * Only two tabs are defined. Any other position is logged and given an empty title.
     */
    private String getTabName(int position) {
      switch (position) {
        case 0:
          return getString(R.string.store_list_tab_lbl_all);
        case 1:
          return getString(R.string.store_list_tab_lbl_opened);
        default:
          Timber.d("Unknown Store list tab for position: %d", position);
          return "";
      }
    }
  }
}
