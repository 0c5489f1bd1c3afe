/*
 * Contract between the priority offers list screen and its presenter: the presenter receives the
 * list-provided, list-missing, close and back events, and answers only through showOfferList and
 * close on the bound View.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.mvp.BasePresenterNew;

import java.util.List;

interface PriorityOffersListMvp {

    interface View {

        void showOfferList(List<Offer> offers);

        void close();
    }

    interface Presenter extends BasePresenterNew<View> {

        void onListProvided(List<Offer> offers);

        void onListNotProvided();

        void onClosePressed();

        void onBackPressed();
    }
}
