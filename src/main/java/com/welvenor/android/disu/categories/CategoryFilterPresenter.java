/*
 * Declares the actions a category filter presenter answers: two ways to start, from an industry or
 * a store, plus exit, retry, teardown and a first-level category tap by position.
 */
package com.welvenor.android.disu.categories;

import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface CategoryFilterPresenter extends BasePresenter<CategoryFilterView> {
    void init(CategoryFilterView categoryFilterView, Industry industry);

    void init(CategoryFilterView categoryFilterView, Store store);

    void onExitButtonClicked();

    void onDestroy();

    void onRetryButtonPressed();

    void onFirstLevelCategoryClicked(int position);
}
