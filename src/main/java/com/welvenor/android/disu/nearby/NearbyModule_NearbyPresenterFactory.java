/*
 * Dagger factory for the NearbyPresenter binding. Each get takes a NearbyPresenterImpl from its
 * provider and passes it through NearbyModule.nearbyPresenter, which returns it unchanged.
 */
package com.welvenor.android.disu.nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_NearbyPresenterFactory implements Factory<NearbyPresenter> {
  private final NearbyModule module;

  private final Provider<NearbyPresenterImpl> presenterProvider;

  public NearbyModule_NearbyPresenterFactory(
      NearbyModule module, Provider<NearbyPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NearbyPresenter get() {
    // checkNotNull throws with this message if the module returns null, so presenterProvider must
    // yield a non-null presenter.
    return Preconditions.checkNotNull(
        module.nearbyPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NearbyPresenter> create(
      NearbyModule module, Provider<NearbyPresenterImpl> presenterProvider) {
    return new NearbyModule_NearbyPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link NearbyModule#nearbyPresenter(NearbyPresenterImpl)}. */
  public static NearbyPresenter proxyNearbyPresenter(
      NearbyModule instance, Object presenter) {
    // The Object argument is cast to NearbyPresenterImpl, so any other type throws
    // ClassCastException.
    return instance.nearbyPresenter((NearbyPresenterImpl) presenter);
  }
}
