/*
 * Binds each teaser presenter interface to its implementation with per-activity scope, so one
 * component instance hands out the same presenter every time.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@dagger.Module
final class TeaserModule {

    @PerActivity
    @Provides
    TeaserPresenter teaserPresenter(TeaserPresenterImpl presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    TeaserActivityPresenter teaserActivityPresenter(TeaserActivityPresenterImpl presenter) {
        return presenter;
    }
}
