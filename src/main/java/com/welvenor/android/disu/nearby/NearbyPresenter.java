/*
 * Contract that the nearby fragment calls into: lifecycle hooks, header tab and industry filter
 * actions, facility and card taps, and paging queries. NearbyPresenterImpl answers these by
 * loading data through the repository and driving a NearbyView.
 */
package com.welvenor.android.disu.nearby;

import android.content.Intent;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

interface NearbyPresenter extends BaseFragmentPresenter<NearbyView> {

    void onRefreshRequested();

    void onResetRequested();

    void onIndustrySelected(Industry industry);

    void onHeaderFeaturedTabSelected();

    void onHeaderNearbyTabSelected();

    /**
     * In NearbyPresenterImpl this reflects only a running page load, not the initial load.
     */
    boolean isLoading();

    void onHeaderAddressPressed();

    void onCloseIndustryFilterPressed();

    void onIndustryFilterPressed();

    void onProductViewCreated(Product product);

    /**
     * currentTab is the tab the view shows, and the implementation passes it to the tracker.
     */
    void onFacilityInfoPressed(Facility facility, int position, NearbyTab currentTab);

    void onCardPressed(Facility facility,
                       int facilityPosition,
                       Product product,
                       int productPosition,
                       NearbyTab currentTab);

    void onRetryPressed();

    /**
     * Answers for the tab currently shown, using the pagination state of its latest page.
     */
    boolean hasLoadedAllItems();

    void onLoadMore();

    void onPause();

    void onDestroyView();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onScrollToTopRequested();
}
