/*
 * Dagger factory for the related-offers presenter. On each get it takes an Impl from the provider,
 * passes it through the module method and rejects a null result. The stored module and provider
 * are never replaced after construction.
 */
package com.welvenor.android.disu.shoppinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_RelatedOffersPresenterFactory
        implements Factory<RelatedOffersPresenter> {
  private final ShoppingListModule module;
  private final Provider<RelatedOffersPresenterImpl> presenterProvider;

  public ShoppingListModule_RelatedOffersPresenterFactory(
      ShoppingListModule module,
      Provider<RelatedOffersPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RelatedOffersPresenter get() {
    // A null return from the module method throws with this message.
    return Preconditions.checkNotNull(
        module.relatedOffersPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RelatedOffersPresenter> create(
      ShoppingListModule module,
      Provider<RelatedOffersPresenterImpl> presenterProvider) {
    return new ShoppingListModule_RelatedOffersPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ShoppingListModule#relatedOffersPresenter(RelatedOffersPresenterImpl)}. */
  public static RelatedOffersPresenter proxyRelatedOffersPresenter(
      ShoppingListModule instance, Object presenter) {
    // The Object argument is cast, so any type other than RelatedOffersPresenterImpl throws
    // ClassCastException.
    return instance.relatedOffersPresenter((RelatedOffersPresenterImpl) presenter);
  }
}
