/*
 * Provides a SocialConnectPresenter by passing the implementation from its provider through
 * SocialModule's binding method, and rejects a null result.
 */
package com.welvenor.android.disu.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_SocialConnectPresenterFactory implements Factory<SocialConnectPresenter> {
  private final SocialModule module;
  private final Provider<SocialConnectPresenterImpl> presenterProvider;

  public SocialModule_SocialConnectPresenterFactory(
      SocialModule module,
      Provider<SocialConnectPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SocialConnectPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.socialConnectPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialConnectPresenter> create(
      SocialModule module,
      Provider<SocialConnectPresenterImpl> presenterProvider) {
    return new SocialModule_SocialConnectPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link SocialModule#socialConnectPresenter} method.
   */
  public static SocialConnectPresenter proxySocialConnectPresenter(
      SocialModule instance, Object presenter) {
    // Takes Object and casts it, so an argument of another type fails here with ClassCastException
    // rather than at compile time.
    return instance.socialConnectPresenter((SocialConnectPresenterImpl) presenter);
  }
}
