/*
 * Sets the Picasso field of a GalleryListWidget from a provider fixed at construction.
 * injectMembers rejects a null widget with a NullPointerException, while the static injectPicasso
 * sets the field without that check.
 */
package com.welvenor.android.disu.gallery;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryListWidget_MembersInjector implements MembersInjector<GalleryListWidget> {
  private final Provider<Picasso> picassoProvider;

  public GalleryListWidget_MembersInjector(Provider<Picasso> picassoProvider) {
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GalleryListWidget> create(Provider<Picasso> picassoProvider) {
    return new GalleryListWidget_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(GalleryListWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so each widget receives whatever the provider returns at that
    // time.
    instance.picasso = picassoProvider.get();
  }

  public static void injectPicasso(GalleryListWidget instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
