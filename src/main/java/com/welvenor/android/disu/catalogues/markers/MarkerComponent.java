/*
 * Declares a per-activity component that depends on AppComponent, uses MarkerModule, and injects
 * MarkerItemsDialogFragment.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = MarkerModule.class)
interface MarkerComponent {

  void inject(MarkerItemsDialogFragment fragment);
}
