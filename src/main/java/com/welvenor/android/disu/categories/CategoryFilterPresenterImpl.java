/*
 * Drives a filter screen that lists either industries or a store's top-level categories. It
 * fetches them from DataRepository on an IO thread and pushes the results to the
 * CategoryFilterView on the Android main thread. One of the init overloads must be called first:
 * it stores the view, picks the mode through isIndustryFilter and starts the matching fetch, while
 * the one-argument init only closes the view. Click handlers then read the cached industries or
 * categoryNodeList, onRetryButtonPressed re-runs the fetch for the current mode, and onDestroy
 * cancels the latest fetch subscription.
 */
package com.welvenor.android.disu.categories;

import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.repository.DataRepository;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class CategoryFilterPresenterImpl implements CategoryFilterPresenter {

    /**
     * Index of the top level inside categoryNodeList; index 1 holds the second level, whose
     * entries point back to it through getParentId.
     */
    private static final int FIRST_LEVEL_INDEX = 0;
    private final DataRepository dataRepository;
    private CategoryFilterView view;
    private Store store;
    /**
     * Levels of the store's category tree as the repository returned them, replaced as a whole on
     * each onNext; empty until the first fetch delivers.
     */
    private List<StoreCategoryNode> categoryNodeList = new ArrayList<>();
    /**
     * Positions reported by industry clicks index into this list, so it must stay in the order it
     * was displayed in.
     */
    private List<Industry> industries = new ArrayList<>();
    /**
     * Industry to highlight once industries load; null means nothing is highlighted.
     */
    private Industry selectedIndustry;
    /**
     * Set only by the industry init; click and retry handling branch on it to choose between the
     * two modes.
     */
    private boolean isIndustryFilter = false;
    /**
     * Holds only the most recent fetch; a retry overwrites it, so onDestroy unsubscribes just that
     * one.
     */
    private Subscription fetchSubscription;

    @Inject
    CategoryFilterPresenterImpl(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public void init(CategoryFilterView view) {
        this.view = view;
        // Reached when neither a store nor an industry was supplied: nothing is fetched and the
        // screen closes at once.
        Timber.e("Activity started without needed parameters");
        view.close();
    }

    @Override
    public void init(CategoryFilterView view,
                     Store store) {
        this.view = view;
        // store must be set before fetchStoreCategories, which reads store.getId().
        this.store = store;
        view.setStoreToolbarTitle();
        fetchStoreCategories();
    }

    @Override
    public void init(CategoryFilterView view,
                     Industry selectedIndustry) {
        this.view = view;
        // The mode flag and selectedIndustry are set before fetchIndustries so that its onNext can
        // highlight the preselected entry.
        isIndustryFilter = true;
        this.selectedIndustry = selectedIndustry;
        view.setIndustriesToolbarTitle();
        fetchIndustries();
    }

    @Override
    public void onExitButtonClicked() {
        view.close();
    }

    @Override
    public void onFirstLevelCategoryClicked(int position) {
        // In industry mode the clicked row is highlighted and returned as the result. Otherwise a
        // category with children opens the subcategory screen with the whole node list, and a
        // category without children opens the store filter directly.
        if (isIndustryFilter) {
            view.setSelectedIndustry(position);
            view.setResultAndClose(industries.get(position));
        } else {
            if (hasSecondNodeCategories(position)) {
                view.openStoreFilterSubCategoriesActivity(store,
                                                          getCategoryByPosition(position),
                                                          categoryNodeList);
            } else {
                view.openStoreFilterActivity(store, getCategoryByPosition(position));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (fetchSubscription != null) {
            fetchSubscription.unsubscribe();
        }
    }

    @Override
    public void onRetryButtonPressed() {
        if (isIndustryFilter) {
            fetchIndustries();
        } else {
            fetchStoreCategories();
        }

    }

    private void fetchIndustries() {
        view.showProgress();
        // subscribeOn moves the repository call to the IO scheduler; observeOn delivers the
        // callbacks on the main thread, where the view may be touched.
        fetchSubscription = dataRepository.getIndustries()
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<List<Industry>>() {
                          @Override
                          public void onCompleted() { }

                          @DebugLog
                          @Override
                          public void onError(Throwable e) {
                              // A failure only switches the view to its error state; the user
                              // starts a new attempt through onRetryButtonPressed.
                              view.showError();
                          }

                          @Override
                          public void onNext(List<Industry> industries) {
                              view.hideProgress();
                              // Copied into a new ArrayList, so click positions index a list that
                              // this presenter holds.
                              CategoryFilterPresenterImpl.this.industries = new ArrayList<>(industries);
                              view.displayIndustries(CategoryFilterPresenterImpl.this.industries);

                              if (selectedIndustry != null) {
                                  view.setSelectedIndustry(
                                          getSelectedIndustryPosition(selectedIndustry));
                              }
                          }
                      });
    }

    /**
     * Linear scan using Industry.equals that returns the first matching index, or -1 if
     * selectedIndustry is not in the list. Example: list [A, B, C] with B selected gives 1.
     */
    private int getSelectedIndustryPosition(Industry selectedIndustry) {
        for (int i = 0; i < industries.size(); i++) {
            if (industries.get(i)
                          .equals(selectedIndustry)) {
                return i;
            }
        }
        return -1;
    }

    private void fetchStoreCategories() {
        view.showProgress();
        // Needs the store from init(view, store), because its id selects which categories to load.
        fetchSubscription = dataRepository.getStoreCategories(store.getId())
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<List<StoreCategoryNode>>() {

                          @Override
                          public void onCompleted() { }

                          @DebugLog
                          @Override
                          public void onError(Throwable e) {
                              view.showError();
                          }

                          @Override
                          public void onNext(List<StoreCategoryNode> nodes) {
                              view.hideProgress();
                              // The list is stored without copying; index 0 must exist, because
                              // the next line reads it.
                              categoryNodeList = nodes;
                              view.displayCategories(categoryNodeList.get(FIRST_LEVEL_INDEX)
                                                                     .getCategories());

                              // A single top-level category is opened directly
                              if (categoryNodeList.get(FIRST_LEVEL_INDEX)
                                                  .getCategories()
                                                  .size() == 1) {
                                  // With children, the root category gets the color for position
                                  // 0, the subcategory screen opens and this screen closes without
                                  // a transition. Without children, the store filter opens for
                                  // that sole category.
                                  if (hasSecondNodeCategories(FIRST_LEVEL_INDEX)) {
                                      final StoreCategory rootCategory = getCategoryByPosition(
                                              FIRST_LEVEL_INDEX);

                                      rootCategory.setColor(
                                              ColorUtils.getCategoryColor(FIRST_LEVEL_INDEX));
                                      view.openStoreFilterSubCategoriesActivity(store,
                                                                                rootCategory,
                                                                                categoryNodeList);

                                      view.closeWithoutTransition();
                                  } else {
                                      view.openStoreFilterActivity(store,
                                                                   getCategoryByPosition(
                                                                           FIRST_LEVEL_INDEX));
                                  }
                              }
                          }
                      });
    }

    /**
     * position counts rows of the top-level node; a position outside that list throws
     * IndexOutOfBoundsException.
     */
    private StoreCategory getCategoryByPosition(int position) {
        return categoryNodeList.get(FIRST_LEVEL_INDEX)
                               .getCategories()
                               .get(position);
    }

    /**
     * True when any category in node 1 has a parentId equal to the id of the top-level category at
     * position. Example: top-level id 7 and a second-level entry with parentId 7 gives true. With
     * fewer than two nodes the result is always false.
     */
    private boolean hasSecondNodeCategories(int position) {
        if (categoryNodeList.size() > 1) {
            final List<StoreCategory> secondLevelCategories = categoryNodeList.get(1)
                                                                              .getCategories();

            for (int i = 0; i < categoryNodeList.get(1)
                                                .getCategories()
                                                .size(); i++) {
                if (secondLevelCategories.get(i)
                                         .getParentId() == getParentIdByPosition(position)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Supplies the parent key that second-level entries are compared against; it is looked up
     * again on every pass of the loop that calls it.
     */
    private int getParentIdByPosition(int position) {
        return categoryNodeList.get(FIRST_LEVEL_INDEX)
                               .getCategories()
                               .get(position)
                               .getId();
    }
}
