/*
 * Fills a MarkerItemsDialogFragment's presenter and picasso fields from two providers. Each
 * injection reads each provider once, and the static helpers set one field at a time.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkerItemsDialogFragment_MembersInjector
    implements MembersInjector<MarkerItemsDialogFragment> {
  private final Provider<MarkerItemsPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public MarkerItemsDialogFragment_MembersInjector(
      Provider<MarkerItemsPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MarkerItemsDialogFragment> create(
      Provider<MarkerItemsPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new MarkerItemsDialogFragment_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MarkerItemsDialogFragment instance) {
    // A null fragment is rejected before any provider is touched, so no value is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets only the presenter; unlike injectMembers, there is no null check on the instance.
   */
  public static void injectPresenter(
      MarkerItemsDialogFragment instance, Provider<MarkerItemsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(
      MarkerItemsDialogFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
