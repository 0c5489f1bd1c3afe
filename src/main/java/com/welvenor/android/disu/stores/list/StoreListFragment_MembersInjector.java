/*
 * Sets a StoreListFragment's presenter and picasso fields from two providers, calling get() on
 * each per injection. injectMembers throws on a null fragment and sets presenter before picasso.
 * The static helpers each set one field from a passed provider, with no null check on the
 * fragment.
 */
package com.welvenor.android.disu.stores.list;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector implements MembersInjector<StoreListFragment> {
  private final Provider<StoreListFragmentPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public StoreListFragment_MembersInjector(
      Provider<StoreListFragmentPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<StoreListFragmentPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new StoreListFragment_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If presenterProvider throws, picasso is left unset.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static void injectPresenter(
      StoreListFragment instance, Provider<StoreListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(StoreListFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
