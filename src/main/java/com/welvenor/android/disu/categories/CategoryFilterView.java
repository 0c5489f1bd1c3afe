/*
 * Callbacks the presenter uses to drive its screen: showing progress, lists and errors, setting
 * the toolbar title for the active mode, highlighting a row and leaving with or without a result.
 */
package com.welvenor.android.disu.categories;

import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;

import java.util.List;

interface CategoryFilterView {

    void openStoreFilterActivity(Store store, StoreCategory category);

    void openStoreFilterSubCategoriesActivity(Store store, StoreCategory category, List<StoreCategoryNode> listNodes);

    void close();

    void closeWithoutTransition();

    void displayCategories(List<StoreCategory> storeCategories);

    void hideProgress();

    void showProgress();

    void showError();

    void displayIndustries(List<Industry> industries);

    void setStoreToolbarTitle();

    void setIndustriesToolbarTitle();

    void setResultAndClose(Industry industry);

    /**
     * position indexes the list last passed to displayIndustries; the presenter passes -1 when the
     * preselected industry is absent.
     */
    void setSelectedIndustry(int position);
}
