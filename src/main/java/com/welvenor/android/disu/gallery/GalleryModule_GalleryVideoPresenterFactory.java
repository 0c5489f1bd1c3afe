/*
 * Supplies a GalleryVideoPresenter to Dagger by taking a GalleryVideoPresenterImpl from the
 * injected provider and passing it through GalleryModule.galleryVideoPresenter. Each get() call
 * runs that chain again, so any reuse of instances is decided by the provider and the module.
 */
package com.welvenor.android.disu.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_GalleryVideoPresenterFactory implements Factory<GalleryVideoPresenter> {
  private final GalleryModule module;

  private final Provider<GalleryVideoPresenterImpl> presenterProvider;

  public GalleryModule_GalleryVideoPresenterFactory(
      GalleryModule module, Provider<GalleryVideoPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GalleryVideoPresenter get() {
    // A null returned by the module method fails here with the message below instead of reaching
    // an injection site.
    return Preconditions.checkNotNull(
        module.galleryVideoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryVideoPresenter> create(
      GalleryModule module, Provider<GalleryVideoPresenterImpl> presenterProvider) {
    return new GalleryModule_GalleryVideoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GalleryModule#galleryVideoPresenter(GalleryVideoPresenterImpl)}. */
  public static GalleryVideoPresenter proxyGalleryVideoPresenter(
      GalleryModule instance, Object presenter) {
    // The argument is cast to GalleryVideoPresenterImpl, so passing any other type throws
    // ClassCastException.
    return instance.galleryVideoPresenter((GalleryVideoPresenterImpl) presenter);
  }
}
