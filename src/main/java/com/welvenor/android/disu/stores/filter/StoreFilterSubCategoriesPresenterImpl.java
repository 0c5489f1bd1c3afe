/*
 * Turns a root category and per-level category nodes into an expandable list for the view.
 * Second-level categories under the root become groups, and third-level ones become children keyed
 * by their parent's id. The group list always starts with an "All" entry, and so does every
 * non-empty child list. init must run before the other handlers, because they read the view, store
 * and categories it saves. Group clicks keep at most one group expanded, tracked in expandedGroup,
 * and a selection opens the filtered store screen with any "All" label replaced by the real
 * category name.
 */
package com.welvenor.android.disu.stores.filter;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.location.LocationController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

class StoreFilterSubCategoriesPresenterImpl implements StoreFilterSubCategoriesPresenter {
  /**
   * -1 means no group is expanded; expandedGroup starts at this value.
   */
  private static final int NO_EXPANDED_GROUPS_INDEX = -1;
  /**
   * Positions in categoryNodes of the second and third category levels.
   */
  private static final int SECOND_LEVEL_INDEX = 1;
  private static final int THIRD_LEVEL_INDEX = 2;

  private Store store;
  private StoreCategory rootCategory;
  private int expandedGroup = -1;
  private ArrayList<StoreCategoryNode> categoryNodes;
  private StoreFilterSubCategoriesView view;

  private final LocationController locationController;
  private final LocaleController localeController;

  @Inject StoreFilterSubCategoriesPresenterImpl(final LocationController locationController,
      final LocaleController localeController) {
    this.locationController = locationController;
    this.localeController = localeController;
  }

  /**
   * Builds no list, because this overload receives no store or categories; it logs an error and
   * closes the view.
   */
  @Override
  public void init(StoreFilterSubCategoriesView view) {
    Timber.e("Store sub-filter activity opened without needed parameters!");
    view.close();
  }

  @Override
  public void init(StoreFilterSubCategoriesView view, Store store, StoreCategory rootCategory,
      ArrayList<StoreCategoryNode> categoryNodes) {
    this.view = view;
    this.store = store;
    this.rootCategory = rootCategory;
    this.categoryNodes = categoryNodes;
    setupView();
  }

  @Override
  public void onMenuCloseClicked() {
    view.closeFilter(store.getId());
  }

  @Override
  public void onStoreInfoPressed() {
    // Pressing store info ends the filter for the current store, the same as the menu close
    // button.
    onMenuCloseClicked();
  }

  private void setupView() {
    view.setupHeader(store, rootCategory, locationController.getLocation(),
        localeController.getLocale());

    List<StoreCategory> secondLevelList = new ArrayList<>();
    // When categoryNodes has no second level, the group list ends up holding only the "All" entry.
    if (SECOND_LEVEL_INDEX < categoryNodes.size()) {
      for (StoreCategory category : categoryNodes.get(SECOND_LEVEL_INDEX).getCategories()) {
        if (category.getParentId() == rootCategory.getId()) {
          secondLevelList.add(category);
        }
      }
    }

    HashMap<Integer, List<StoreCategory>> thirdLevelMap = new HashMap<>();
    // When a third level exists, every group gets a map entry, even one with an empty list.
    if (THIRD_LEVEL_INDEX < categoryNodes.size()) {
      for (StoreCategory parentCategory : secondLevelList) {
        List<StoreCategory> thirdLevelList = new ArrayList<>();
        for (StoreCategory category : categoryNodes.get(THIRD_LEVEL_INDEX).getCategories()) {
          if (category.getParentId() == parentCategory.getId()) {
            thirdLevelList.add(category);
          }
        }
        thirdLevelMap.put(parentCategory.getId(), thirdLevelList);
      }
    }

    //add group 'All' to second level list
    secondLevelList.add(0, createAllCategory(rootCategory));

    //add sub group 'All' from each parent to its sub-category list
    for (int i = 0; i < secondLevelList.size(); i++) {
      // Groups with a missing or empty child list get no "All" child. Example: root 10 has groups
      // 11 and 12, and only 11 has children 21 and 22. The result is groups [All(10), 11, 12] and
      // map {11: [All(11), 21, 22], 12: []}.
      if (thirdLevelMap.containsKey(secondLevelList.get(i).getId()) && !thirdLevelMap.get(
          secondLevelList.get(i).getId()).isEmpty()) {
        StoreCategory category = secondLevelList.get(i);
        List<StoreCategory> subCategories = thirdLevelMap.get(secondLevelList.get(i).getId());
        subCategories.add(0, createAllCategory(category));
        thirdLevelMap.put(secondLevelList.get(i).getId(), subCategories);
      }
    }

    view.initAdapter(secondLevelList, thirdLevelMap);
  }

  @Override
  public void onFilterSelected(StoreCategory storeCategory) {
    // Copies the id, parent id and name into a new object, so renaming an "All" entry leaves the
    // list's object unchanged.
    StoreCategory newStoreCategory = new StoreCategory(storeCategory.getId(), storeCategory
        .getParentId(), storeCategory.getCategoryName());
    // "All" entries are recognized only by a display name equal to the view's label.
    if (newStoreCategory.getCategoryName().equals(view.getAllCategoryName())) {
      newStoreCategory.setCategoryName(getAllCategoryRealName(storeCategory));
    }
    view.openStoreFilterActivity(store.getId(), newStoreCategory);
  }

  @Override
  public void onGroupClicked(int groupPosition) {
    view.closeExpandedGroups();
    // Clicking the open group collapses it; any other position collapses all groups and expands
    // that one. Example: with group 2 open, clicking 2 sets -1, and clicking 3 sets 3.
    if (groupPosition != expandedGroup) {
      view.expandGroup(groupPosition);
      expandedGroup = groupPosition;
    } else {
      expandedGroup = NO_EXPANDED_GROUPS_INDEX;
    }
  }

  @Override
  public void onMenuBackPressed() {
    view.close();
  }

  @Override
  public void onBackPressed(final boolean hasGroupExpended) {
    // Back first collapses an open group and closes the screen only when no group is open.
    if (hasGroupExpended) {
      view.closeExpandedGroups();
      expandedGroup = NO_EXPANDED_GROUPS_INDEX;
    } else {
      view.close();
    }
  }

  /**
   * An "All" entry reuses its category's id and parent id, so choosing it filters by that category
   * itself.
   */
  private StoreCategory createAllCategory(StoreCategory category) {
    return new StoreCategory(category.getId(), category.getParentId(), view.getAllCategoryName(),
        true);
  }

  private String getAllCategoryRealName(StoreCategory storeCategory) {
    String categoryName;
    // The top "All" group carries the root's id and so resolves to the root's name; a child "All"
    // carries its group's id and is looked up on the second level.
    if (storeCategory.getId() == rootCategory.getId()) {
      categoryName = rootCategory.getCategoryName();
    } else {
      // A blank result means the id is not a second-level category, so the third level is searched
      // next.
      categoryName = getSubCategoryRealName(SECOND_LEVEL_INDEX, storeCategory);
      if (Strings.isBlank(categoryName)) {
        categoryName = getSubCategoryRealName(THIRD_LEVEL_INDEX, storeCategory);
      }
    }
    return categoryName;
  }

  private String getSubCategoryRealName(int levelIndex, StoreCategory storeCategory) {
    String categoryName;
    for (StoreCategory category : categoryNodes.get(levelIndex).getCategories()) {
      // Entries named like the "All" label are skipped; the first other entry with a matching id
      // supplies the name.
      if (!category.getCategoryName().equals(view.getAllCategoryName())) {
        if (category.getId() == storeCategory.getId()) {
          categoryName = category.getCategoryName();
          return categoryName;
        }
      }
    }
    // An empty string is the "not found" signal that getAllCategoryRealName checks with isBlank.
    categoryName = "";
    return categoryName;
  }
}
