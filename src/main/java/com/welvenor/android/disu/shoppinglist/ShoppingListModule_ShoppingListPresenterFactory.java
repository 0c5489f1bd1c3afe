/*
 * Dagger factory for the shopping list presenter. get obtains a ShoppingListPresenterImpl from its
 * provider, passes it through the module method and rejects a null result, returning the interface
 * type.
 */
package com.welvenor.android.disu.shoppinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_ShoppingListPresenterFactory
        implements Factory<ShoppingListPresenter> {
  private final ShoppingListModule module;
  private final Provider<ShoppingListPresenterImpl> presenterProvider;

  public ShoppingListModule_ShoppingListPresenterFactory(
      ShoppingListModule module, Provider<ShoppingListPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShoppingListPresenter get() {
    // A null return from the module method throws with this message.
    return Preconditions.checkNotNull(
        module.shoppingListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingListPresenter> create(
      ShoppingListModule module, Provider<ShoppingListPresenterImpl> presenterProvider) {
    return new ShoppingListModule_ShoppingListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ShoppingListModule#shoppingListPresenter(ShoppingListPresenterImpl)}. */
  public static ShoppingListPresenter proxyShoppingListPresenter(
      ShoppingListModule instance, Object presenter) {
    // The Object argument is cast, so any type other than ShoppingListPresenterImpl throws
    // ClassCastException.
    return instance.shoppingListPresenter((ShoppingListPresenterImpl) presenter);
  }
}
