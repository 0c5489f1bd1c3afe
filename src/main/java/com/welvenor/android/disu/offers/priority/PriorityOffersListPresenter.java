/*
 * Presenter for the priority offers list that holds no list state of its own. It passes a provided
 * list straight to the view, and it turns a missing list, a close press or a back press into a
 * close of the view. Only the two exits made by the user, close and back, report an event to the
 * tracker, and both report the same one.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.mvp.AbsPresenter;
import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.tracking.Tracker;

import java.util.List;

import javax.inject.Inject;

@PerActivity
class PriorityOffersListPresenter extends AbsPresenter<PriorityOffersListMvp.View>
        implements PriorityOffersListMvp.Presenter {

    private final Tracker tracker;

    @Inject
    PriorityOffersListPresenter(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onListProvided(List<Offer> offers) {
        view().showOfferList(offers);
    }

    @Override
    public void onListNotProvided() {
        view().close();
    }

    @Override
    public void onClosePressed() {
        tracker.onPriorityOffersListScreenClosePressed();
        view().close();
    }

    @Override
    public void onBackPressed() {
        tracker.onPriorityOffersListScreenClosePressed();
        view().close();
    }
}
