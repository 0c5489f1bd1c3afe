/*
 * Fills the injected fields of a CatalogueSimilarFragment, picasso and presenter, from two
 * providers. injectMembers sets both fields and rejects a null fragment, while the static
 * injectPicasso and injectPresenter set one field each. It writes the fields directly, so they
 * must not be private.
 */
package com.welvenor.android.disu.catalogues;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogueSimilarFragment_MembersInjector implements MembersInjector<CatalogueSimilarFragment> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<CatalogueSimilarPresenter> presenterProvider;

  public CatalogueSimilarFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<CatalogueSimilarPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CatalogueSimilarFragment> create(Provider<Picasso> picassoProvider, Provider<CatalogueSimilarPresenter> presenterProvider) {
    return new CatalogueSimilarFragment_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CatalogueSimilarFragment instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so sharing across fragments depends on their
    // bindings.
    instance.picasso = picassoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(CatalogueSimilarFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectPresenter(CatalogueSimilarFragment instance, Provider<CatalogueSimilarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
