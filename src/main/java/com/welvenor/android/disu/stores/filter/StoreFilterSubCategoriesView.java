/*
 * Operations the sub-category filter screen offers its presenter: closing, filling the expandable
 * list from groups plus a map of children keyed by group id, expanding and collapsing groups,
 * showing the header, and opening or closing the store filter.
 */
package com.welvenor.android.disu.stores.filter;

import android.location.Location;

import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

interface StoreFilterSubCategoriesView extends BaseView {
  void close();

  void initAdapter(List<StoreCategory> secondLevelList,
      HashMap<Integer, List<StoreCategory>> thirdLevelMap);

  void closeExpandedGroups();

  void expandGroup(int groupPosition);

  void openStoreFilterActivity(long storeId, StoreCategory storeCategory);

  void setupHeader(Store store, StoreCategory rootCategory, Location location, Locale locale);

  /**
   * The presenter uses this label both to create "All" entries and to recognize them by name.
   */
  String getAllCategoryName();

  void closeFilter(long storeId);
}
