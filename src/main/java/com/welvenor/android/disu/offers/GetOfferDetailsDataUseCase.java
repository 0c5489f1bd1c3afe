/*
 * Loads the details of one offer by id through OffersRepository, on the schedulers given to the
 * SingleUseCase base class, after rejecting ids that are not valid.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.exceptions.InvalidIdException;
import com.welvenor.android.disu.core.interactor.SingleUseCase;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.repository.scheme.DetailsData;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public class GetOfferDetailsDataUseCase
    extends SingleUseCase<DetailsData<Offer>, Long> {

  private final OffersRepository offersRepository;

  GetOfferDetailsDataUseCase(OffersRepository offersRepository,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    super(subscribeOnScheduler, observeOnScheduler);
    this.offersRepository = offersRepository;
  }

  @Override
  protected Single<DetailsData<Offer>> build(Long id) {
    return id != null && id >= 1
        ? offersRepository.getOfferDetails(id)
        : Single.error(new InvalidIdException(id));
  }
}
