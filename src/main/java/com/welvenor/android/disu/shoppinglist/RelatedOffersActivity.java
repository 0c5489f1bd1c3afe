/*
 * Shows offers related to a title passed in the start intent and returns the offer the user adds
 * to the caller. onCreate hands the title to the injected presenter. The presenter then drives
 * this activity through the RelatedOffersView callbacks: progress, first page, retry, no results,
 * and closing with or without a result. The first page builds the adapter and a Paginate helper.
 * Paginate then polls this activity through onLoadMore, isLoading and hasLoadedAllItems, which are
 * forwarded to the presenter, and later pages come back through addMoreItems. The presenter field
 * must be injected before onCreate reaches presenter.init.
 */
package com.welvenor.android.disu.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class RelatedOffersActivity extends BaseActivity implements RelatedOffersView, Paginate.Callbacks {
  /**
   * Intent key for the title. onCreate finishes the activity at once when this extra is absent.
   */
  private static final String EXTRA_GENERIC_ITEM_TITLE = "title_extra";

  @BindView(R.id.rv_related_offers)
  RecyclerView recyclerView;

  @BindView(R.id.loading_layout)
  LoadingLayout loadingLayout;

  @BindView(R.id.view_animator)
  BetterViewAnimator viewAnimator;

  @Inject
  RelatedOffersPresenter presenter;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  private AddableShoppingListAdapter adapter;
  private Paginate paginate;

  /**
   * Callers should start the screen with this intent, because it carries the title extra that
   * onCreate requires.
   */
  public static Intent getIntent(Context context, String title) {
    final Intent intent = new Intent(context, RelatedOffersActivity.class);
    intent.putExtra(EXTRA_GENERIC_ITEM_TITLE, title);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.related_offers_activity);
    // Views must be bound before the toolbar is handed to setCustomActionbarView and before the
    // retry button of loadingLayout is reached below.
    ButterKnife.bind(this);
    setCustomActionbarView(toolbar, R.string.related_offers_activity_dialog_mode_title, false, true);

    if (getIntent() != null && getIntent().hasExtra(EXTRA_GENERIC_ITEM_TITLE)) {
      // init stores the view and title and starts the first search, which switches this screen to
      // the loading layout straight away.
      presenter.init(this, getIntent().getStringExtra(EXTRA_GENERIC_ITEM_TITLE));
      // Retry repeats the search with the title the presenter stored in init.
      loadingLayout.getRetryButton().setOnClickListener(view -> presenter.onRetryButtonPressed());
    } else {
      Timber.w("Activity will now close because it was started without necessary extras.");
      // No setResult is called here, so the caller gets the default cancelled result.
      finish();
    }
  }

  @Override
  protected void injectDependencies() {
    DaggerShoppingListComponent
      .builder()
      .appComponent(component())
      .build()
      .inject(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final boolean handled;
    // The toolbar home button goes through the presenter, which calls close() and so returns
    // RESULT_CANCELED.
    switch (item.getItemId()) {
      case android.R.id.home:
        presenter.onCloseButtonPressed();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }
    return handled;
  }

  @Override
  public void showProgress() {
    viewAnimator.setDisplayedChildId(R.id.loading_layout);
    loadingLayout.setLayoutStateAnimated(0);
  }

  @Override
  public void showRelatedOffersList(List<ShoppingListItem> relatedOffersList, boolean hasMore, Locale locale) {

    // A new adapter and Paginate instance are built on every call, replacing the previous ones.
    // addMoreItems depends on both, so it only works after this method has run.
    adapter = new AddableShoppingListAdapter(RelatedOffersActivity.this, locale);
    // Only the add action does anything; tapping or editing an item is ignored on this screen.
    adapter.setListener(new ShoppingListItemWidget.ItemClickListener() {

      @Override
      public void onItemPressed(ShoppingListItem item, int position) {

      }

      @Override
      public void onEditPressed(ShoppingListItem item, int position) {

      }

      @Override
      public void onAddPressed(ShoppingListItem item, int position) {
        // The cast expects every listed item to be a ShoppingListItemOffer. Any other subtype
        // would throw ClassCastException here.
        presenter.onRelatedOfferAddPressed((ShoppingListItemOffer) item);
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.spacer_6dp)));
    recyclerView.setAdapter(adapter);

    // Paginate asks for the next page when the user scrolls within 3 items of the end of the list,
    // using the callbacks at the bottom of this class.
    adapter.setData(relatedOffersList);
    paginate = Paginate.with(recyclerView, this)
      .setLoadingListItemCreator(new PaginationLoadingItemCreator(this))
      .setLoadingTriggerThreshold(3)
      .build();

    // hasMore comes from the first response. When it is false, no further loads are requested.
    paginate.setHasMoreDataToLoad(hasMore);

    viewAnimator.setDisplayedChildId(R.id.rv_related_offers);
  }

  @Override
  public void showRetryButton() {
    viewAnimator.setDisplayedChildId(R.id.loading_layout);
    loadingLayout.setLayoutStateAnimated(1);
  }

  @Override
  public void showNoResultsLayout() {
    viewAnimator.setDisplayedChildId(R.id.no_results_layout);
  }

  @Override
  public void closeWithResult(ShoppingListItemOffer item) {
    // The caller receives RESULT_OK with the chosen offer packed by ShoppingListFragment's
    // result-intent helper.
    setResult(Activity.RESULT_OK, ShoppingListFragment.createItemAddedResultIntent(item));
    finish();
  }

  @Override
  public void close() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void addMoreItems(List<ShoppingListItem> items, boolean hasMore) {
    // Appends the new page to the existing adapter and refreshes Paginate's flag. Both fields are
    // null until showRelatedOffersList has run.
    adapter.addItems(items);
    paginate.setHasMoreDataToLoad(hasMore);
  }

  @Override
  public void onLoadMore() {
    presenter.onLoadMore();
  }

  /**
   * Paginate checks this flag so that it does not start a second page request while one is in
   * flight.
   */
  @Override
  public boolean isLoading() {
    return presenter.isLoadingMore();
  }

  @Override
  public boolean hasLoadedAllItems() {
    return presenter.hasLoadedAllItems();
  }
}
