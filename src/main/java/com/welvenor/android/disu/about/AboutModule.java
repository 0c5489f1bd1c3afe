/*
 * Binds AboutPresenter to the injected AboutPresenterImpl, one instance per activity-scoped
 * component.
 */
package com.welvenor.android.disu.about;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class AboutModule {
    @PerActivity
    @Provides
    AboutPresenter provideAboutPresenter(AboutPresenterImpl presenter) {
        return presenter;
    }
}
