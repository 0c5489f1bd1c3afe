/*
 * Sets UserDetailsFragment's presenter and picasso fields from two providers, either both at once
 * through injectMembers or one at a time through the static helpers. Each assignment calls get()
 * on its provider, so whether the same presenter instance is reused depends on the provider passed
 * in.
 */
package com.welvenor.android.disu.userdetails;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsFragment_MembersInjector
    implements MembersInjector<UserDetailsFragment> {
  private final Provider<UserDetailsPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public UserDetailsFragment_MembersInjector(
      Provider<UserDetailsPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    // These asserts run only with JVM assertions enabled; otherwise null providers are stored and
    // fail later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UserDetailsFragment> create(
      Provider<UserDetailsPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new UserDetailsFragment_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(UserDetailsFragment instance) {
    // A null fragment fails here with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * The static helpers set a single field and skip the null check that injectMembers performs.
   */
  public static void injectPresenter(
      UserDetailsFragment instance, Provider<UserDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(
      UserDetailsFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
