/*
 * Per-activity Dagger component that combines SearchModule with the bindings AppComponent exposes,
 * injecting SearchActivity and SearchTabFragment.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@Component(
    modules = SearchModule.class,
    dependencies = AppComponent.class
)
@PerActivity
interface SearchComponent {

  void inject(SearchActivity activity);

  void inject(SearchTabFragment fragment);
}
