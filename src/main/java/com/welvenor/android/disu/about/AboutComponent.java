/*
 * Activity-scoped injector for AboutActivity. It takes app-wide bindings from AppComponent and the
 * presenter binding from AboutModule.
 */
package com.welvenor.android.disu.about;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
