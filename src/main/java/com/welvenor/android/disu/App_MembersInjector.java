/*
 * Fills App's appController field from a provider. This happens either through injectMembers or
 * through the static injectAppController helper, which takes the instance and provider directly.
 */
package com.welvenor.android.disu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppController> appControllerProvider;

  public App_MembersInjector(Provider<AppController> appControllerProvider) {
    assert appControllerProvider != null;
    this.appControllerProvider = appControllerProvider;
  }

  public static MembersInjector<App> create(Provider<AppController> appControllerProvider) {
    return new App_MembersInjector(appControllerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appController = appControllerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check. Java evaluates instance, then calls get
   * on the provider, and only then throws a NullPointerException on the field write if instance is
   * null.
   */
  public static void injectAppController(App instance,
      Provider<AppController> appControllerProvider) {
    instance.appController = appControllerProvider.get();
  }
}
