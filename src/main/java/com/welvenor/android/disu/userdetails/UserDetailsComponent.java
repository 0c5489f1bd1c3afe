/*
 * Dagger component scoped per activity that takes AppComponent bindings plus UserDetailsModule and
 * fills a UserDetailsFragment's injected fields.
 */
package com.welvenor.android.disu.userdetails;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = UserDetailsModule.class)
interface UserDetailsComponent {

  void inject(UserDetailsFragment userDetailsFragment);
}
