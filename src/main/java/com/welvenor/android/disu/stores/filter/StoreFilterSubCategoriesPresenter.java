/*
 * Contract between the sub-category filter screen and its logic: init supplies the store, the root
 * category and the per-level category nodes, and the remaining methods forward user actions.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.mvp.BasePresenter;

import java.util.ArrayList;

interface StoreFilterSubCategoriesPresenter extends BasePresenter<StoreFilterSubCategoriesView> {
  void init(StoreFilterSubCategoriesView view, Store store, StoreCategory rootCategory,
      ArrayList<StoreCategoryNode> categoryNodes);

  void onGroupClicked(int groupPosition);

  void onMenuBackPressed();

  void onMenuCloseClicked();

  void onFilterSelected(StoreCategory store);

  /**
   * The flag tells whether a list group is open; the implementation collapses that group instead
   * of closing the screen.
   */
  void onBackPressed(boolean isHasGroupExpended);

  void onStoreInfoPressed();
}
