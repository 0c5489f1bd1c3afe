/*
 * Dagger module that supplies UserDetailsPresenterImpl as the UserDetailsPresenter, one instance
 * per activity scope.
 */
package com.welvenor.android.disu.userdetails;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class UserDetailsModule {
  @Provides @PerActivity UserDetailsPresenter userDetailsPresenter(
      UserDetailsPresenterImpl presenter) {
    return presenter;
  }
}
