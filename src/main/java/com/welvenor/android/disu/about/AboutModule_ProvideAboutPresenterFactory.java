/*
 * Supplies the About screen's presenter: get() asks presenterProvider for an AboutPresenterImpl,
 * passes it through AboutModule.provideAboutPresenter and rejects a null result. create builds the
 * factory, and proxyProvideAboutPresenter calls the module method directly.
 */
package com.welvenor.android.disu.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<AboutPresenterImpl> presenterProvider;

  public AboutModule_ProvideAboutPresenterFactory(
      AboutModule module, Provider<AboutPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutPresenter get() {
    // Each call asks presenterProvider for an instance; checkNotNull throws with the given message
    // if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutPresenter> create(
      AboutModule module, Provider<AboutPresenterImpl> presenterProvider) {
    return new AboutModule_ProvideAboutPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link AboutModule#provideAboutPresenter(AboutPresenterImpl)}.
   */
  public static AboutPresenter proxyProvideAboutPresenter(AboutModule instance, Object presenter) {
    // The parameter is typed Object and cast here, so an argument that is not an
    // AboutPresenterImpl fails with a ClassCastException.
    return instance.provideAboutPresenter((AboutPresenterImpl) presenter);
  }
}
