/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and uses
 * CatalogueModule's bindings to inject the catalogue activity and its page and similar-catalogue
 * fragments.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = CatalogueModule.class,
    dependencies = AppComponent.class
)
interface CatalogueComponent {
  void inject(CataloguePageFragment cataloguePageFragment);
  void inject(CatalogueSimilarFragment catalogueSimilarFragment);
  void inject(CatalogueActivity catalogueActivity);
}
