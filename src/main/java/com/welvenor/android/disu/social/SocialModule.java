/*
 * Binds the SocialConnectPresenter interface to its injected implementation, keeping one instance
 * per activity scope.
 */
package com.welvenor.android.disu.social;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module @SuppressWarnings({"PMD.TooManyMethods"}) public final class SocialModule {

  @PerActivity @Provides SocialConnectPresenter socialConnectPresenter(
      SocialConnectPresenterImpl presenter) {
    return presenter;
  }
}
