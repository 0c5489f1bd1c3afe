/*
 * Sets the fragment's picasso and presenter fields from two providers. injectMembers fills both
 * with one get call per provider and rejects a null fragment, while the two static helpers each
 * fill a single field.
 */
package com.welvenor.android.disu.catalogues;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CataloguePageFragment_MembersInjector implements MembersInjector<CataloguePageFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<CataloguePagePresenter> presenterProvider;

  public CataloguePageFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<CataloguePagePresenter> presenterProvider) {  
    // These asserts only run when the JVM has assertions enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CataloguePageFragment> create(Provider<Picasso> picassoProvider, Provider<CataloguePagePresenter> presenterProvider) {  
      return new CataloguePageFragment_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CataloguePageFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh object
    // depends on the provider's scope.
    instance.picasso = picassoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(CataloguePageFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectPresenter(CataloguePageFragment instance, Provider<CataloguePagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
