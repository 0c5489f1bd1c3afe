/*
 * Binds ProfilePresenter to ProfilePresenterImpl, scoped per activity so one component reuses a
 * single presenter.
 */
package com.welvenor.android.disu.profile;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@SuppressWarnings("WeakerAccess")
@dagger.Module
final class ProfileModule
{

    @PerActivity
    @Provides
    ProfilePresenter profilePresenter(ProfilePresenterImpl presenter)
    {
        return presenter;
    }
}
