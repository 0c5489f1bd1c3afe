/*
 * Fills GalleryVideoFragment.presenter from a Provider, taking a fresh value from the provider on
 * each injection.
 */
package com.welvenor.android.disu.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryVideoFragment_MembersInjector implements MembersInjector<GalleryVideoFragment> {
  private final Provider<GalleryVideoPresenter> presenterProvider;

  public GalleryVideoFragment_MembersInjector(Provider<GalleryVideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryVideoFragment> create(
      Provider<GalleryVideoPresenter> presenterProvider) {
    return new GalleryVideoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryVideoFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check and using the provider passed in
   * rather than the stored one.
   */
  public static void injectPresenter(
      GalleryVideoFragment instance, Provider<GalleryVideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
