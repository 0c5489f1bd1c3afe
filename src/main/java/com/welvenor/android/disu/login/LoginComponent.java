/*
 * Activity-scoped graph built on AppComponent with LoginModule; it injects the login and
 * forgot-password activities, and ResetPasswordActivity through LoginFlavorGraph.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {
        LoginModule.class
    })
interface LoginComponent extends LoginFlavorGraph {

    void inject(LoginActivity loginActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);
}
