/*
 * Drives a store list screen for either a company or a shopping center. An init call records the
 * view and the subject, sets itemType, fills the header and starts a request that zips the full
 * and the opened store lists into one StoreListDetailsData. Later paging calls append to those
 * lists through their next URLs. Network work runs on the IO scheduler, and every result or error
 * is delivered on the Android main thread, where the view is updated. Tracker events are chosen by
 * itemType or, for tab changes, by whether company is set.
 */
package com.welvenor.android.disu.stores.list;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.tracking.Tracker;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/* package */ class StoreListPresenterImpl implements StoreListPresenter {

    @NonNull
    private final Tracker tracker;

    @NonNull
    private final DataRepository dataRepository;

    @NonNull
    private final LocationController locationController;

    @NonNull
    private final LocaleController localeController;

    /**
     * Set only by init(view, company); trackTabPosition treats a non-null value here as the
     * company case.
     */
    private Company company;

    private ShoppingCenter shoppingCenter;

    private StoreListView view;
    /**
     * Set to COMPANY or SHOPPING_CENTER by the init overloads that take a subject; every branch
     * below treats any value other than COMPANY as the shopping center case.
     */
    private ItemType itemType;
    /**
     * True from the start of a page request until its onNext or onError runs on the main thread.
     */
    private boolean isLoadingAllStores;
    private boolean isLoadingOpenedStores;
    /**
     * Null until the first zipped request delivers onNext; the onLoadMore and hasLoaded methods
     * read it, so they depend on that request having succeeded.
     */
    private StoreListPresenterImpl.StoreListDetailsData detailsData;

    @Inject
    StoreListPresenterImpl(@NonNull Tracker tracker,
                           @NonNull DataRepository dataRepository,
                           @NonNull LocationController locationController,
                           @NonNull LocaleController localeController) {
        this.tracker = tracker;
        this.dataRepository = dataRepository;
        this.locationController = locationController;
        this.localeController = localeController;
    }

    @Override
    public void init(StoreListView view) {
        // This overload has no company or shopping center, so it only records the view and closes
        // it.
        this.view = view;
        view.close();
    }

    @Override
    public void init(StoreListView view, Company company) {
        this.view = view;
        this.company = company;
        this.itemType = ItemType.COMPANY;
        // Header setup happens synchronously here, while the store lists arrive later in the
        // onNext of requestCompanyStores.
        view.setupCompanyInfo(company);
        requestCompanyStores();
    }

    @Override
    public void init(StoreListView view, ShoppingCenter shoppingCenter) {
        this.view = view;
        this.shoppingCenter = shoppingCenter;
        this.itemType = ItemType.SHOPPING_CENTER;
        view.setupShoppingCenterInfo(shoppingCenter, locationController.getLocation(), localeController.getLocale());
        requestShoppingCenterStores();
    }

    @Override
    public void onRetryPressed() {
        // Shows the loading view first, then reruns the initial request chosen by itemType; its
        // onNext calls showStoreList and its onError calls showErrorView.
        view.showLoadingView();
        if (itemType.equals(ItemType.COMPANY)) {
            requestCompanyStores();
        } else {
            requestShoppingCenterStores();
        }
    }

    @Override
    public void onBackPressed() {
        if (itemType.equals(ItemType.COMPANY)) {
            tracker.onCompanyStoreListBackPressed(company);
        } else {
            tracker.onShoppingCenterStoreListBackPressed(shoppingCenter);
        }
        view.close();
    }

    @Override
    public void onPageChanged(int position) {
        // The position feeds tracking only; trackTabPosition tells position 0 apart from every
        // other value.
        trackTabPosition(position);
    }

    @Override
    public void onStoreListItemPressed(int position, Store store) {
        if (itemType.equals(ItemType.COMPANY)) {
            tracker.onCompanyStoreListStorePressed(position, store);
        } else {
            tracker.onShoppingCenterStoreListStorePressed(position, store);
        }
        // The view opens the store by its id, not by the list position.
        view.openStoreActivity(store.getId());
    }

    @Override
    public void onLoadMoreAllStores() {
        // Set before subscribing so isLoadingAllStores reports true while the request is in
        // flight; it is reset only in onNext or onError, not in onCompleted.
        isLoadingAllStores = true;

        // Follows the next URL from the pagination stored in detailsData.allStores, which the
        // initial request or the previous page set.
        dataRepository.loadMoreStores(detailsData.allStores.getNextUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentListData<Store>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingAllStores = false;
                    }

                    @Override
                    public void onNext(ContentListData<Store> data) {
                        // Appends the page and replaces the pagination, so the next call follows
                        // the new next URL and hasLoadedAllStores reflects this page.
                        detailsData.allStores.addData(data.getData());
                        detailsData.allStores.setPagination(data.getPagination());

                        view.addMoreAllStores(data.getData(), data.hasMore());
                        isLoadingAllStores = false;
                    }
                });
    }

    @Override
    public boolean isLoadingAllStores() {
        return isLoadingAllStores;
    }

    @Override
    public boolean hasLoadedAllStores() {
        // True once the stored all-stores list reports no more pages.
        return !detailsData.allStores.hasMore();
    }

    @Override
    public void onLoadMoreOpenedStores() {
        isLoadingOpenedStores = true;

        // Same paging flow as onLoadMoreAllStores, but for the opened list and its own flag.
        dataRepository.loadMoreStores(detailsData.openedStores.getNextUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentListData<Store>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingOpenedStores = false;
                    }

                    @Override
                    public void onNext(ContentListData<Store> data) {
                        detailsData.openedStores.addData(data.getData());
                        detailsData.openedStores.setPagination(data.getPagination());

                        view.addMoreOpenedStores(data.getData(), data.hasMore());
                        isLoadingOpenedStores = false;
                    }
                });
    }

    @Override
    public boolean isLoadingOpenedStores() {
        return isLoadingOpenedStores;
    }

    @Override
    public boolean hasLoadedOpenedStores() {
        return !detailsData.openedStores.hasMore();
    }

    @Override
    public void onCreate() {
        // Unused
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // Each resume logs a shown event for the current subject.
        if (itemType.equals(ItemType.COMPANY)) {
            tracker.onCompanyStoreListShown(company);
        } else {
            tracker.onShoppingCenterStoreListShown(shoppingCenter);
        }
    }

    @Override
    public void onStop() {
        // Unused
    }

    @Override
    public void onPause() {
        // Unused
    }

    @Override
    public void onDestroy() {
        // Unused
    }

    private void requestCompanyStores() {
        // zip emits one StoreListDetailsData only after both the all and the opened request have
        // emitted; an error from either goes to onError and shows the error view.
        Observable.zip(dataRepository.getCompanyStores(company.getId()),
                dataRepository.getCompanyStoresOpened(company.getId()),
                (all, opened) -> new StoreListPresenterImpl.StoreListDetailsData(all, opened))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StoreListPresenterImpl.StoreListDetailsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(StoreListPresenterImpl.StoreListDetailsData data) {
                        // Stored before the view is updated, so later paging and hasLoaded calls
                        // read these lists.
                        detailsData = data;

                        view.setupCompanyStoreList(detailsData.allStores.getData(),
                                data.allStores.hasMore(),
                                data.openedStores.getData(),
                                data.openedStores.getPagination().hasMore());
                        view.showStoreList();
                        // Tab 0, the all tab, is tracked as opened after every successful load,
                        // retries included.
                        trackTabPosition(0);

                        // The initialized event fires only when the all list has data, so an empty
                        // result skips it.
                        if (itemType.equals(ItemType.COMPANY)) {
                            if (data.allStores.hasData()) {
                                tracker.onCompanyStoreListInitialized(data.allStores.getData());
                            }
                        }
                    }
                });
    }

    private void requestShoppingCenterStores() {
        // Same zip as requestCompanyStores but keyed by the shopping center's id; its onNext sends
        // no initialized event.
        Observable.zip(dataRepository.getShoppingCenterStores(shoppingCenter.getId()),
                dataRepository.getShoppingCenterStoresOpened(shoppingCenter.getId()),
                (all, opened) -> new StoreListPresenterImpl.StoreListDetailsData(all, opened))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StoreListPresenterImpl.StoreListDetailsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(StoreListPresenterImpl.StoreListDetailsData data) {
                        detailsData = data;

                        view.setupShoppingCenterStoreList(detailsData.allStores.getData(),
                                data.allStores.hasMore(),
                                data.openedStores.getData(),
                                data.openedStores.hasMore());
                        view.showStoreList();
                        trackTabPosition(0);
                    }
                });
    }

    private void trackTabPosition(int position) {
        // Position 0 counts as the all tab and any other value, negatives included, as the open
        // tab; the subject comes from whether company is non-null, not from itemType. For example,
        // position 1 with a company set calls onCompanyStoreListOpenTabOpened.
        if (position == 0) {
            if (company != null) {
                tracker.onCompanyStoreListAllTabOpened(company);
            } else {
                tracker.onShoppingCenterStoreListAllTabOpened(shoppingCenter);
            }
        } else {
            if (company != null) {
                tracker.onCompanyStoreListOpenTabOpened(company);
            } else {
                tracker.onShoppingCenterStoreListOpenTabOpened(shoppingCenter);
            }
        }
    }

    /**
     * Holds the two lists from one zipped request; the fields are final, but the paging callbacks
     * change the lists they hold through addData and setPagination.
     */
    static class StoreListDetailsData {
        final ContentListData<Store> allStores;
        final ContentListData<Store> openedStores;

        StoreListDetailsData(@NonNull ContentListData<Store> allStores,
                                    @NonNull ContentListData<Store> openedStores) {
            this.allStores = allStores;
            this.openedStores = openedStores;
        }
    }
}
