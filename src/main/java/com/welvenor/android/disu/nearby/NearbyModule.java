/*
 * Dagger module binding NearbyPresenter to NearbyPresenterImpl, with one presenter per activity
 * scope.
 */
package com.welvenor.android.disu.nearby;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class NearbyModule {

    @Provides
    @PerActivity
    NearbyPresenter nearbyPresenter(NearbyPresenterImpl presenter) {
        return presenter;
    }
}
