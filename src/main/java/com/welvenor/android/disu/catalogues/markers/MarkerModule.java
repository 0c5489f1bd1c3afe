/*
 * Binds the MarkerItemsPresenter interface to MarkerItemsPresenterImpl and keeps one instance per
 * PerActivity-scoped component.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class MarkerModule {
  @Provides
  @PerActivity
  MarkerItemsPresenter markerItemsPresenter(MarkerItemsPresenterImpl presenter) {
    return presenter;
  }
}
