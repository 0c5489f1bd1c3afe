/*
 * Dagger factory for the ShoppingCenterPresenter binding: it asks the Provider for a
 * ShoppingCenterPresenterImpl, passes it through the module method, and rejects a null result.
 * create builds the factory; proxyShoppingCenterPresenter calls the module method directly with an
 * already built instance.
 */
package com.welvenor.android.disu.shoppingcenters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCenterModule_ShoppingCenterPresenterFactory
    implements Factory<ShoppingCenterPresenter> {
  private final ShoppingCenterModule module;

  private final Provider<ShoppingCenterPresenterImpl> presenterProvider;

  public ShoppingCenterModule_ShoppingCenterPresenterFactory(
      ShoppingCenterModule module, Provider<ShoppingCenterPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Every get() pulls a new value from presenterProvider; the per-activity reuse comes from
   * scoping applied around this factory, not from here.
   */
  @Override
  public ShoppingCenterPresenter get() {
    return Preconditions.checkNotNull(
        module.shoppingCenterPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCenterPresenter> create(
      ShoppingCenterModule module, Provider<ShoppingCenterPresenterImpl> presenterProvider) {
    return new ShoppingCenterModule_ShoppingCenterPresenterFactory(module, presenterProvider);
  }

  /**
   * The argument is typed Object and cast, so passing anything other than a
   * ShoppingCenterPresenterImpl throws ClassCastException.
   */
  public static ShoppingCenterPresenter proxyShoppingCenterPresenter(
      ShoppingCenterModule instance, Object presenterImpl) {
    return instance.shoppingCenterPresenter((ShoppingCenterPresenterImpl) presenterImpl);
  }
}
