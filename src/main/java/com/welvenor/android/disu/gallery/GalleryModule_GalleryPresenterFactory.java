/*
 * Supplies GalleryPresenter by taking a GalleryPresenterImpl from presenterProvider, passing it
 * through GalleryModule.galleryPresenter and rejecting a null result; the module and provider are
 * set once at construction.
 */
package com.welvenor.android.disu.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_GalleryPresenterFactory implements Factory<GalleryPresenter> {
  private final GalleryModule module;

  private final Provider<GalleryPresenterImpl> presenterProvider;

  public GalleryModule_GalleryPresenterFactory(
      GalleryModule module, Provider<GalleryPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Each call asks presenterProvider again, so whether the result is a new or a reused
    // implementation depends on the provider passed in.
    return Preconditions.checkNotNull(
        module.galleryPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryPresenter> create(
      GalleryModule module, Provider<GalleryPresenterImpl> presenterProvider) {
    return new GalleryModule_GalleryPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GalleryModule#galleryPresenter(GalleryPresenterImpl)}. */
  public static GalleryPresenter proxyGalleryPresenter(GalleryModule instance, Object presenter) {
    // Unlike get, this skips the null check and casts the Object argument, so a wrong type throws
    // ClassCastException.
    return instance.galleryPresenter((GalleryPresenterImpl) presenter);
  }
}
