/*
 * Binds HomePresenter to HomePresenterImpl, so each activity-scoped component holds one presenter.
 */
package com.welvenor.android.disu.home;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class HomeModule {
    @PerActivity
    @Provides
    HomePresenter homePresenter(HomePresenterImpl presenter) {
        return presenter;
    }
}
