/*
 * Binds each presenter interface to its implementation class, with one instance kept per activity
 * scope.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class LocationModule {

  @PerActivity @Provides LocationsPresenter locationsPresenter(LocationsPresenterImpl impl) {
    return impl;
  }

  @PerActivity @Provides LocationEditPresenter locationEditPresenter(LocationEditPresenterImpl impl) {
    return impl;
  }

}
