/*
 * Builds GalleryPresenterImpl for Dagger: each get() constructs a new instance with a Tracker from
 * the provider, then runs the members injector over it before returning it.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GalleryPresenterImpl_Factory implements Factory<GalleryPresenterImpl> {
  private final MembersInjector<GalleryPresenterImpl> galleryPresenterImplMembersInjector;

  private final Provider<Tracker> trackerProvider;

  public GalleryPresenterImpl_Factory(
      MembersInjector<GalleryPresenterImpl> galleryPresenterImplMembersInjector,
      Provider<Tracker> trackerProvider) {
    assert galleryPresenterImplMembersInjector != null;
    this.galleryPresenterImplMembersInjector = galleryPresenterImplMembersInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GalleryPresenterImpl get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // on a fully built object; injectMembers hands back the instance it was given.
    return MembersInjectors.injectMembers(
        galleryPresenterImplMembersInjector,
        new GalleryPresenterImpl(trackerProvider.get()));
  }

  public static Factory<GalleryPresenterImpl> create(
      MembersInjector<GalleryPresenterImpl> galleryPresenterImplMembersInjector,
      Provider<Tracker> trackerProvider) {
    return new GalleryPresenterImpl_Factory(galleryPresenterImplMembersInjector, trackerProvider);
  }
}
