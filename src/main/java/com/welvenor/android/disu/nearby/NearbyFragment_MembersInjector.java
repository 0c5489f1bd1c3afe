/*
 * Fills a NearbyFragment's presenter, picasso and bannerUIController fields from three providers
 * held since construction. injectMembers writes all three in that order. The static inject methods
 * each write one field from a provider passed in at the call. Fields are assigned directly, so the
 * fragment's fields cannot be private.
 */
package com.welvenor.android.disu.nearby;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.banners.BannerUIController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter, picasso and bannerUIController fields, asking each provider again
 * on every injection.
 */
public final class NearbyFragment_MembersInjector implements MembersInjector<NearbyFragment> {
  private final Provider<NearbyPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BannerUIController> bannerUIControllerProvider;

  public NearbyFragment_MembersInjector(
      Provider<NearbyPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<BannerUIController> bannerUIControllerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert bannerUIControllerProvider != null;
    this.bannerUIControllerProvider = bannerUIControllerProvider;
  }

  public static MembersInjector<NearbyFragment> create(
      Provider<NearbyPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<BannerUIController> bannerUIControllerProvider) {
    return new NearbyFragment_MembersInjector(
        presenterProvider, picassoProvider, bannerUIControllerProvider);
  }

  @Override
  public void injectMembers(NearbyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields already assigned stay set and the rest keep their previous
    // values.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    instance.bannerUIController = bannerUIControllerProvider.get();
  }

  /**
   * Unlike injectMembers there is no explicit null check; a null instance fails at the field write
   * itself.
   */
  public static void injectPresenter(
      NearbyFragment instance, Provider<NearbyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(NearbyFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectBannerUIController(
      NearbyFragment instance, Provider<BannerUIController> bannerUIControllerProvider) {
    instance.bannerUIController = bannerUIControllerProvider.get();
  }
}
