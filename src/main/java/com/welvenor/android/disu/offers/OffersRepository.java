/*
 * Declares a single-result reactive lookup of an offer's details by id.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.repository.scheme.DetailsData;

import io.reactivex.Single;

public interface OffersRepository {

  Single<DetailsData<Offer>> getOfferDetails(long offerId);

}
