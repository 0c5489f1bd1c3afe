/*
 * Searches the repository for a title and tells the view to show the first page, a no-results
 * layout or a retry button. Further pages are appended when Paginate asks for them. The last
 * response's Pagination supplies both the next URL and the hasMore answer. The isLoadingMore flag
 * keeps page requests from overlapping. Requests run on the io scheduler and results are delivered
 * on the Android main thread, so the fields are written there. init with a view and title must
 * come before any other call, since every other method uses the view.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.Pagination;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RelatedOffersPresenterImpl implements RelatedOffersPresenter {
  private final DataRepository dataRepository;
  private final LocaleController localeController;
  private RelatedOffersView view;
  private Pagination pagination;
  private boolean isLoadingMore;
  private String itemTitle;
  private List<ShoppingListItem> items;

  @Inject
  RelatedOffersPresenterImpl(DataRepository dataRepository, LocaleController localeController) {
    this.dataRepository = dataRepository;
    this.localeController = localeController;
  }

  /**
   * The one-argument init from BasePresenter does nothing. The view is only set by the
   * two-argument init below.
   */
  @Override public void init(RelatedOffersView view) {
    //no-op
  }

  @Override
  public void init(RelatedOffersView view, String genericItemTitle) {
    this.view = view;
    itemTitle = genericItemTitle;
    fetchRelatedOffers(genericItemTitle);
  }

  @Override
  public void onRelatedOfferAddPressed(ShoppingListItemOffer offer) {
    view.closeWithResult(offer);
  }

  @Override
  public void onCloseButtonPressed() {
    view.close();
  }

  @Override
  public void onRetryButtonPressed() {
    fetchRelatedOffers(itemTitle);
  }

  @Override
  public void onLoadMore() {
    // Ignores calls while a page request is in flight.
    if (!isLoadingMore) {
      isLoadingMore = true;
      // Relies on pagination being set. Paginate only calls onLoadMore when hasLoadedAllItems is
      // false, and that is false only after a response has stored a Pagination.
      dataRepository.loadMoreContent(pagination.getNextUrl())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<ContentListData<Content>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              // The flag is cleared without telling the view, so Paginate may request the same
              // page again on the next scroll.
              isLoadingMore = false;
            }

            @Override
            public void onNext(ContentListData<Content> data) {
              List<ShoppingListItem> searchResults = ShoppingListUtils.getShoppingListItems(data.getData());
              // items collects every page, but the view only receives the new page, which it
              // appends itself.
              items.addAll(searchResults);
              pagination = data.getPagination();
              view.addMoreItems(searchResults, data.hasMore());
              isLoadingMore = false;
            }
          });
    }
  }

  @Override
  public boolean isLoadingMore() {
    return isLoadingMore;
  }

  @Override
  public boolean hasLoadedAllItems() {
    // Before any response pagination is null, so this returns true and no extra page is requested.
    // After a response, it returns the inverse of that response's hasMore.
    return pagination == null || !pagination.hasMore();
  }

  private void fetchRelatedOffers(String itemTitle) {
    // The loading layout is shown before the request starts, for the first load and for retries
    // alike.
    view.showProgress();
    dataRepository.searchShoppingList(itemTitle)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {

          @Override
          public void onCompleted() {

          }

          @DebugLog
          @Override
          public void onError(Throwable e) {
            view.showRetryButton();
          }

          @Override
          public void onNext(ContentListData<Content> shoppingListData) {
            List<ShoppingListItem> searchResults = ShoppingListUtils.getShoppingListItems(shoppingListData.getData());
            // Replaces the list rather than appending to it, so a retry starts again from the
            // first page.
            items = searchResults;
            pagination = shoppingListData.getPagination();
            // An empty first page shows the no-results layout. Pagination is still stored from
            // that response.
            if (searchResults.size() > 0) {
              view.showRelatedOffersList(searchResults, shoppingListData.hasMore(), localeController.getLocale());
            } else {
              view.showNoResultsLayout();
            }
          }
        });
  }
}
