/*
 * Binds the presenter interface to its implementation, with one instance per activity-scoped
 * component.
 */
package com.welvenor.android.disu.update;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class UpdateTutorialModule {
  @Provides @PerActivity
  UpdateTutorialPresenter updateTutorialPresenter(UpdateTutorialPresenterImpl presenter) {
    return presenter;
  }
}
