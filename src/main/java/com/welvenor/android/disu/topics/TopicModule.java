/*
 * Binds TopicPresenter to TopicPresenterImpl in the per-activity scope, so each TopicComponent
 * shares one presenter.
 */
package com.welvenor.android.disu.topics;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class TopicModule {

    @PerActivity
    @Provides
    TopicPresenter topicPresenter(TopicPresenterImpl presenter) {
        return presenter;
    }
}
