/*
 * Makes GalleryImagePresenterImpl through its no-argument constructor. create returns the single
 * stateless factory, while get and newGalleryImagePresenterImpl each return a new presenter.
 */
package com.welvenor.android.disu.gallery;

import dagger.internal.Factory;

public final class GalleryImagePresenterImpl_Factory implements Factory<GalleryImagePresenterImpl> {
  private static final GalleryImagePresenterImpl_Factory INSTANCE =
      new GalleryImagePresenterImpl_Factory();

  @Override
  public GalleryImagePresenterImpl get() {
    return new GalleryImagePresenterImpl();
  }

  public static Factory<GalleryImagePresenterImpl> create() {
    return INSTANCE;
  }

  public static GalleryImagePresenterImpl newGalleryImagePresenterImpl() {
    return new GalleryImagePresenterImpl();
  }
}
