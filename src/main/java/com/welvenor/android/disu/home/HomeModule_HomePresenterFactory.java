/*
 * Produces a HomePresenter by asking presenterProvider for an implementation and passing that
 * implementation through the homePresenter method of the module.
 */
package com.welvenor.android.disu.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<HomePresenterImpl> presenterProvider;

  public HomeModule_HomePresenterFactory(
      HomeModule module, Provider<HomePresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomePresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.homePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(
      HomeModule module, Provider<HomePresenterImpl> presenterProvider) {
    return new HomeModule_HomePresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link HomeModule#homePresenter(HomePresenterImpl)}.
   */
  public static HomePresenter proxyHomePresenter(HomeModule instance, Object presenter) {
    // The Object parameter is cast at this point, so a value that is not a HomePresenterImpl fails
    // with a ClassCastException.
    return instance.homePresenter((HomePresenterImpl) presenter);
  }
}
