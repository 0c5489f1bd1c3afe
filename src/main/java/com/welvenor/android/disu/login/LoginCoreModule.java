/*
 * Binds the login and forgot-password presenter interfaces to their implementations, with one
 * instance per activity component, and pulls in the social-connect bindings.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.social.SocialModule;

import dagger.Module;
import dagger.Provides;

@Module(
    includes = SocialModule.class
)
final class LoginCoreModule {
    @PerActivity
    @Provides
    LoginPresenter loginPresenter(LoginPresenterImpl presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ForgotPasswordPresenter forgotPasswordPresenter(ForgotPasswordPresenterImpl presenter) {
        return presenter;
    }
}
