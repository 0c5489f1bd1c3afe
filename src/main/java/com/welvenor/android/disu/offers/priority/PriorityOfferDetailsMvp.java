/*
 * Declares the contract between the priority offer details presenter and its view: the presenter
 * receives an id and user presses, and the view shows loading, error or data and carries out
 * navigation.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.mvp.BasePresenterNew;

interface PriorityOfferDetailsMvp {

    interface Presenter extends BasePresenterNew<View> {
        /**
         * Expected before the press calls, which need a loaded offer.
         */
        void onIdProvided(long id);

        void onFacilityInfoPressed();

        void onOpenOfferDetailsPressed();

        void onOpenExternalDetailsPressed();

        void onRetryPressed();
    }

    interface View {
        void showLoading();

        void showError();

        void showData(PriorityOfferPresentable priorityOfferPresentable);

        void close();

        void navigateToFacilityDetailsScreen(Facility facility);

        void navigateToOfferDetailsScreen(long id);

        void navigateToExternalOfferDetails(String externalLinkUrl);
    }
}
