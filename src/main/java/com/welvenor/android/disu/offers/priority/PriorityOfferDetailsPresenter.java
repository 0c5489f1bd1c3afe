/*
 * Drives the priority offer details view: it loads an offer by id through
 * GetOfferDetailsDataUseCase, keeps the result, maps it for display and reports screens and
 * presses to the Tracker. The call order it needs is onIdProvided first, which starts a load; the
 * press handlers work only after a load has succeeded, because they read the stored offer.
 * Unbinding clears the stored state and disposes the running subscriber.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.mvp.AbsPresenter;
import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.offers.GetOfferDetailsDataUseCase;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.tracking.Tracker;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

@PerActivity
class PriorityOfferDetailsPresenter
        extends AbsPresenter<PriorityOfferDetailsMvp.View>
        implements PriorityOfferDetailsMvp.Presenter {

    private final GetOfferDetailsDataUseCase useCase;
    private final PriorityOfferPresentableMapper presentableMapper;
    private final Tracker tracker;
    private DetailsData<Offer> offerDetailsData;
    private long offerId;
    private GetOfferDetailsDataSubscriber subscriber;

    @Inject
    PriorityOfferDetailsPresenter(GetOfferDetailsDataUseCase useCase,
                                  PriorityOfferPresentableMapper presentableMapper,
                                  Tracker tracker) {
        this.useCase = useCase;
        this.presentableMapper = presentableMapper;
        this.tracker = tracker;
    }

    @Override
    protected void onUnbind() {
        // Reset so that a rebound view starts without the previous offer; disposing the subscriber
        // stops its result from reaching the view.
        offerDetailsData = null;
        offerId = 0;
        if (subscriber != null) {
            subscriber.dispose();
        }
    }

    @Override
    public void onIdProvided(long id) {
        this.offerId = id;
        fetchData();
    }

    @Override
    public void onFacilityInfoPressed() {
        tracker.onPriorityOfferDetailsScreenFacilityPressed(getOffer());
        view().navigateToFacilityDetailsScreen(getOffer().getFacility());
    }

    @Override
    public void onOpenOfferDetailsPressed() {
        tracker.onPriorityOfferDetailsScreenOpenDetailsPressed(getOffer());
        // Passes on the id given to onIdProvided, not one read from the loaded offer.
        view().navigateToOfferDetailsScreen(offerId);
    }

    @Override
    public void onOpenExternalDetailsPressed() {
        tracker.onPriorityOfferDetailsScreenExternalLinkPressed(getOffer());
        view().navigateToExternalOfferDetails(getOffer().getExternalLinkUrl());
    }

    @Override
    public void onRetryPressed() {
        fetchData();
    }

    private void showDetails(@NonNull DetailsData<Offer> detailsData) {
        // Stored first because getOffer() reads this field in the next two lines.
        this.offerDetailsData = detailsData;
        view().showData(presentableMapper.map(getOffer()));
        tracker.onPriorityOfferDetailsScreenShown(getOffer());
    }

    private void fetchData() {
        view().showLoading();
        // Each fetch uses a fresh observer and keeps it in the field so onUnbind can dispose the
        // latest one; retry reuses the stored offerId.
        subscriber = new GetOfferDetailsDataSubscriber();
        useCase.execute(subscriber, offerId);
    }

    private Offer getOffer() {
        return offerDetailsData.data;
    }

    private class GetOfferDetailsDataSubscriber
            extends DisposableSingleObserver<DetailsData<Offer>> {

        @Override
        public void onSuccess(@NonNull DetailsData<Offer> detailsData) {
            showDetails(detailsData);
        }

        @Override
        public void onError(Throwable e) {
            view().showError();
        }
    }
}
