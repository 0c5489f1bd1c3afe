/*
 * Fills the presenter and Picasso fields of a SearchTabFragment from two providers. injectMembers
 * sets both fields in one call and rejects a null fragment. The static injectPresenter and
 * injectPicasso set one field each and do not check the fragment for null.
 */
package com.welvenor.android.disu.search;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTabFragment_MembersInjector implements MembersInjector<SearchTabFragment> {
  private final Provider<SearchTabPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public SearchTabFragment_MembersInjector(Provider<SearchTabPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider fails later,
    // at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SearchTabFragment> create(Provider<SearchTabPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new SearchTabFragment_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    // Failing here gives a clear message instead of a bare NullPointerException on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields are package-visible, which lets this class assign them directly
    // without reflection.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static void injectPresenter(SearchTabFragment instance, Provider<SearchTabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(SearchTabFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
