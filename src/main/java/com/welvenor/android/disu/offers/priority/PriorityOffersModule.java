/*
 * Binds each presenter interface of the priority offers screens to its concrete class and pulls in
 * the bindings of OfferModule. The @PerActivity scope means one component hands out a single
 * presenter for each interface.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.offers.OfferModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = {OfferModule.class})
class PriorityOffersModule {

    @Provides
    @PerActivity
    PriorityOffersListMvp.Presenter priorityOffersListPresenter(PriorityOffersListPresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    PriorityOfferDetailsMvp.Presenter priorityOfferDetailsPresenter(PriorityOfferDetailsPresenter presenter) {
        return presenter;
    }
}
