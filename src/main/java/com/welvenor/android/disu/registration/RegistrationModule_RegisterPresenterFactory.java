/*
 * Supplies RegisterPresenter by passing an implementation from presenterProvider through
 * RegistrationModule.registerPresenter. get rejects a null result with a NullPointerException
 * carrying a message, because the provides method is not marked nullable.
 */
package com.welvenor.android.disu.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final RegistrationModule module;

  private final Provider<RegisterPresenterImpl> presenterProvider;

  public RegistrationModule_RegisterPresenterFactory(
      RegistrationModule module, 
      Provider<RegisterPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterPresenter get() {
    return Preconditions.checkNotNull(
        module.registerPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterPresenter> create(
      RegistrationModule module, 
      Provider<RegisterPresenterImpl> presenterProvider) {
    return new RegistrationModule_RegisterPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link RegistrationModule#registerPresenter}.
   */
  public static RegisterPresenter proxyRegisterPresenter(RegistrationModule instance, Object presenter) {
    // The argument is typed Object and cast here, so anything other than a RegisterPresenterImpl
    // throws ClassCastException before the module method runs.
    return instance.registerPresenter((RegisterPresenterImpl) presenter);
  }
}
