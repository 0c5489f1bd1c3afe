/*
 * Dagger module for the offer screen. It exposes presenter and repository implementations under
 * their interface types, and it builds the offer-details use case from the repository and two
 * schedulers. It also builds a facility mapper from context, locale and location helpers. Four
 * bindings carry @PerActivity, so the component owning that scope reuses one instance of each; the
 * mapper binding is unscoped and yields a new mapper per injection.
 */
package com.welvenor.android.disu.offers;

import android.content.Context;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.MainScheduler;
import com.welvenor.android.disu.di.qualifiers.WorkerScheduler;
import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationUtils;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

@Module
public class OfferModule {

  @PerActivity @Provides OfferPresenter offerPresenter(OfferPresenterImpl presenter) {
    return presenter;
  }

  @PerActivity
  @Provides
  OfferCalendarDialogPresenter offerCalendarDialogPresenter(
      OfferCalendarDialogPresenterImpl presenter) {
    return presenter;
  }

  /**
   * Both schedulers have type Scheduler and differ only by qualifier, so the argument order in the
   * constructor call alone matches the worker scheduler to subscribe and the main one to observe.
   */
  @PerActivity @Provides GetOfferDetailsDataUseCase getOfferDetailsDataUseCase(OffersRepository offersRepository,
      @WorkerScheduler Scheduler subscribeOnScheduler,
      @MainScheduler Scheduler observeOnScheduler) {
    return new GetOfferDetailsDataUseCase(offersRepository, subscribeOnScheduler, observeOnScheduler);
  }

  @PerActivity
  @Provides
  OffersRepository offersRepository(OffersRepositoryImpl offersRepository) {
    return offersRepository;
  }

  @Provides
  FacilityPresentableMapper facilityPresentableMapper(@ApplicationContext Context context, LocaleController localeController, LocationController locationController, LocationUtils locationUtils) {
    return new FacilityPresentableMapper(context, localeController, locationController, locationUtils);
  }
}
