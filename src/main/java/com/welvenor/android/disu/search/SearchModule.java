/*
 * Binds SearchPresenter and SearchTabPresenter to their Impl classes, returning the injected
 * argument unchanged, one instance each within the per-activity scope.
 */
package com.welvenor.android.disu.search;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class SearchModule {

  @Provides
  @PerActivity
  SearchPresenter searchPresenter(SearchPresenterImpl searchPresenter) {
    return searchPresenter;
  }

  @Provides
  @PerActivity
  SearchTabPresenter searchTabPresenter(SearchTabPresenterImpl searchPresenter) {
    return searchPresenter;
  }
}
