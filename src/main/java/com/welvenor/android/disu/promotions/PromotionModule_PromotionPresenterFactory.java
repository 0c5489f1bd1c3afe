/*
 * Produces a PromotionPresenter by resolving a PromotionPresenterImpl and routing it through
 * PromotionModule.promotionPresenter. A null result is rejected by Preconditions.checkNotNull.
 */
package com.welvenor.android.disu.promotions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionModule_PromotionPresenterFactory
    implements Factory<PromotionPresenter> {
  private final PromotionModule module;

  private final Provider<PromotionPresenterImpl> presenterProvider;

  public PromotionModule_PromotionPresenterFactory(
      PromotionModule module, Provider<PromotionPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Every call asks presenterProvider for an instance; any reuse across calls depends on how that
   * provider is scoped.
   */
  @Override
  public PromotionPresenter get() {
    return Preconditions.checkNotNull(
        module.promotionPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromotionPresenter> create(
      PromotionModule module, Provider<PromotionPresenterImpl> presenterProvider) {
    return new PromotionModule_PromotionPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PromotionModule#promotionPresenter(PromotionPresenterImpl)}. */
  public static PromotionPresenter proxyPromotionPresenter(
      PromotionModule instance, Object presenter) {
    return instance.promotionPresenter((PromotionPresenterImpl) presenter);
  }
}
