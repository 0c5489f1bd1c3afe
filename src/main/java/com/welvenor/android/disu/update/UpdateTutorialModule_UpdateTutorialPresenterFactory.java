/*
 * Dagger factory for the module's presenter binding. get takes an UpdateTutorialPresenterImpl from
 * its provider and passes it through the module method. It throws if the method returns null.
 */
package com.welvenor.android.disu.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateTutorialModule_UpdateTutorialPresenterFactory
    implements Factory<UpdateTutorialPresenter> {
  private final UpdateTutorialModule module;

  private final Provider<UpdateTutorialPresenterImpl> presenterProvider;

  public UpdateTutorialModule_UpdateTutorialPresenterFactory(
      UpdateTutorialModule module, Provider<UpdateTutorialPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UpdateTutorialPresenter get() {
    return Preconditions.checkNotNull(
        module.updateTutorialPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateTutorialPresenter> create(
      UpdateTutorialModule module, Provider<UpdateTutorialPresenterImpl> presenterProvider) {
    return new UpdateTutorialModule_UpdateTutorialPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link UpdateTutorialModule#updateTutorialPresenter(UpdateTutorialPresenterImpl)}. */
  public static UpdateTutorialPresenter proxyUpdateTutorialPresenter(
      UpdateTutorialModule instance, Object presenter) {
    // The argument is typed Object and cast, so anything other than an UpdateTutorialPresenterImpl
    // raises ClassCastException.
    return instance.updateTutorialPresenter((UpdateTutorialPresenterImpl) presenter);
  }
}
