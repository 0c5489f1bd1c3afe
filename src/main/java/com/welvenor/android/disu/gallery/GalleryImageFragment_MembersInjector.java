/*
 * Sets the presenter and Picasso fields of a GalleryImageFragment from two providers fixed at
 * construction, calling get() on each once per injectMembers call.
 */
package com.welvenor.android.disu.gallery;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryImageFragment_MembersInjector implements MembersInjector<GalleryImageFragment> {
  private final Provider<GalleryImagePresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public GalleryImageFragment_MembersInjector(
      Provider<GalleryImagePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GalleryImageFragment> create(
      Provider<GalleryImagePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new GalleryImageFragment_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(GalleryImageFragment instance) {
    // Checks for a null target before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is resolved before Picasso; the static helpers below set the same fields one
    // at a time.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * The static variants set a single field and skip the null check in injectMembers.
   */
  public static void injectPresenter(
      GalleryImageFragment instance, Provider<GalleryImagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(GalleryImageFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
