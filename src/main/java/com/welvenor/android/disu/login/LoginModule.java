/*
 * Adds one per-activity binding from the reset-password presenter interface to its implementation,
 * on top of the core login bindings.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module(
    includes = LoginCoreModule.class
)
final class LoginModule {
    @PerActivity
    @Provides
    ResetPasswordPresenter passwordPresenter(ResetPasswordPresenterImpl presenter) {
        return presenter;
    }
}
