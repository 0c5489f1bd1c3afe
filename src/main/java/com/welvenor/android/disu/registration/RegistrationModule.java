/*
 * Binds RegisterPresenter to RegisterPresenterImpl, with one instance per activity scope, and
 * includes the SocialModule bindings.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.social.SocialModule;

import dagger.Provides;

@dagger.Module(includes = SocialModule.class)
final class RegistrationModule {
  @PerActivity @Provides RegisterPresenter registerPresenter(RegisterPresenterImpl presenter) {
    return presenter;
  }
}
