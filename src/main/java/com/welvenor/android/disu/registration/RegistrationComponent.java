/*
 * Per-activity graph that injects RegisterActivity, taking shared objects from AppComponent and
 * the presenter binding from RegistrationModule.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = RegistrationModule.class)
interface RegistrationComponent {
  void inject(RegisterActivity activity);
}
