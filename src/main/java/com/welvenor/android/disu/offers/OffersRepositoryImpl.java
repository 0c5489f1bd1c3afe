/*
 * Loads an offer's details through the injected DataRepository, then fetches full details for that
 * offer's facility and puts them into the loaded offer before emitting it.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.DetailsData;

import io.reactivex.Single;

import javax.inject.Inject;

class OffersRepositoryImpl implements OffersRepository {
    private final DataRepository dataRepository;

    @Inject
    OffersRepositoryImpl(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public Single<DetailsData<Offer>> getOfferDetails(long offerId) {
        // If the offer request fails, flatMap never asks for the facility; a failure in either
        // request ends the Single with that error.
        return dataRepository.getOfferDetailsData(offerId)
                .flatMap(offerDetailsData ->
                        dataRepository
                                .getFacilityFullDetails(offerDetailsData.data.getFacility())
                                .map(facility -> {
                                    // The same DetailsData from the first request is emitted, with
                                    // its offer changed in place.
                                    offerDetailsData.data.setFacility(facility);
                                    return offerDetailsData;
                                }));
    }
}
