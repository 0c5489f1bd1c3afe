package com.welvenor.android.disu.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GalleryImagePresenter by taking an implementation from presenterProvider, passing it
 * through GalleryModule.galleryImagePresenter and rejecting a null result. The module and provider
 * are fixed at construction, and create simply forwards to the constructor.
 */
public final class GalleryModule_GalleryImagePresenterFactory implements Factory<GalleryImagePresenter> {
  private final GalleryModule module;

  private final Provider<GalleryImagePresenterImpl> presenterProvider;

  public GalleryModule_GalleryImagePresenterFactory(
      GalleryModule module,
      Provider<GalleryImagePresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GalleryImagePresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.galleryImagePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryImagePresenter> create(
      GalleryModule module,
      Provider<GalleryImagePresenterImpl> presenterProvider) {
    return new GalleryModule_GalleryImagePresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link GalleryModule#galleryImagePresenter(GalleryImagePresenterImpl)}.
   */
  public static GalleryImagePresenter proxyGalleryImagePresenter(
      GalleryModule instance, Object presenter) {
    // The Object argument is cast, so anything other than a GalleryImagePresenterImpl throws
    // ClassCastException before the module method runs; no null check is applied here.
    return instance.galleryImagePresenter((GalleryImagePresenterImpl) presenter);
  }
}
