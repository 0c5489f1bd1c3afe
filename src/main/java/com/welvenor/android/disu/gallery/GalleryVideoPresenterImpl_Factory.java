/*
 * Creates GalleryVideoPresenterImpl through its no-argument constructor; create() always hands out
 * one shared factory, while get() and newGalleryVideoPresenterImpl return a new presenter on every
 * call.
 */
package com.welvenor.android.disu.gallery;

import dagger.internal.Factory;

public final class GalleryVideoPresenterImpl_Factory implements Factory<GalleryVideoPresenterImpl> {
  private static final GalleryVideoPresenterImpl_Factory INSTANCE =
      new GalleryVideoPresenterImpl_Factory();

  @Override
  public GalleryVideoPresenterImpl get() {
    return new GalleryVideoPresenterImpl();
  }

  public static Factory<GalleryVideoPresenterImpl> create() {
    return INSTANCE;
  }

  public static GalleryVideoPresenterImpl newGalleryVideoPresenterImpl() {
    return new GalleryVideoPresenterImpl();
  }
}
