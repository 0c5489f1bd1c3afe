/*
 * Maps each of the three catalogue presenter interfaces to its Impl class for the activity-scoped
 * component.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Provides;

@dagger.Module
final class CatalogueModule {

  @PerActivity
  @Provides
  CataloguePresenter cataloguePresenter(CataloguePresenterImpl presenter) {
    return presenter;
  }

  @PerActivity
  @Provides
  CataloguePagePresenter cataloguePagePresenter(CataloguePagePresenterImpl presenter) {
    return presenter;
  }


  @PerActivity
  @Provides
  CatalogueSimilarPresenter catalogueSimilarPresenter(CatalogueSimilarPresenterImpl presenter) {
    return presenter;
  }
}
