/*
 * Prepares the content for one search tab and hands it to its view. onSetData replaces the kept
 * list and shows it, or shows the empty view. onAddData builds a new combined list and passes only
 * the new page to the view, together with span positions computed over the combined list. init
 * must run before either of them, and onSetData before onAddData.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.location.LocationController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class SearchTabPresenterImpl implements SearchTabPresenter {
  private SearchTabView view;
  private final LocationController locationController;
  private final LocaleController localeController;
  /**
   * Set by onSetData, extended by onAddData and read by getOneSpanPosition, so onSetData must run
   * before onAddData.
   */
  private List<Content> contents;

  @Inject
  SearchTabPresenterImpl(LocationController locationController,
      LocaleController localeController) {
    this.locationController = locationController;
    this.localeController = localeController;
  }

  @Override
  public void init(SearchTabView view) {
    this.view = view;
  }

  @Override
  public void onSetData(List<Content> contents, boolean hasMore) {
    this.contents = contents;
    // The list is stored even when it is empty, so a later onAddData appends to it rather than
    // failing on a null list.
    if (!contents.isEmpty()) {
      view.showContent(contents, getOneSpanPosition(), hasMore, locationController.getLocation(), localeController.getLocale());
    } else {
      view.showEmptyView();
    }
  }

  @Override
  public void onAddData(List<Content> contents, boolean hasMore) {
    // Copying rather than appending in place leaves the caller's earlier list untouched. For
    // example, 10 stored items plus 5 new ones give a 15-item list indexed 0 to 14.
    List<Content> allContents = new ArrayList<>(this.contents);
    allContents.addAll(contents);
    this.contents = allContents;
    // Only the new page is sent, because the view appends it to the items it already shows, while
    // the positions cover the full list.
    view.addLoadedContent(contents, getOneSpanPosition(), hasMore);
  }

  /**
   * Collects the indices of shopping-center and store items, which the view receives as
   * oneSpanPositions; on devices other than 10-inch tablets it returns an empty list. For example,
   * if items 1 and 3 are a store and a shopping center and every other item is of another type,
   * the result is [1, 3].
   */
  private List<Integer> getOneSpanPosition() {
    List<Integer> oneSpanPositions = new ArrayList<>();
    if (view.getDeviceType().isTablet10()) {
      for (int i = 0; i < contents.size(); i++) {
        if (contents.get(i).getType().equals(ItemType.SHOPPING_CENTER) || contents.get(i).getType().equals(ItemType.STORE)) {
          oneSpanPositions.add(i);
        }
      }
    }
    return oneSpanPositions;
  }

  /**
   * These screen visibility hooks deliberately do nothing for a single tab.
   */
  @Override
  public void onLeavingScreen() {
  }

  @Override
  public void onShowingScreen() {
  }
}
