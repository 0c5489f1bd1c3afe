/*
 * Dagger factory for the edit-item presenter. get asks the Impl provider for an instance, passes
 * it through the module's provider method and refuses a null result. create and the constructor
 * only store the module and the provider.
 */
package com.welvenor.android.disu.shoppinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_EditShoppingListItemPresenterFactory
        implements Factory<EditShoppingListItemPresenter> {
  private final ShoppingListModule module;
  private final Provider<EditShoppingListItemPresenterImpl> presenterProvider;

  public ShoppingListModule_EditShoppingListItemPresenterFactory(
      ShoppingListModule module,
      Provider<EditShoppingListItemPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditShoppingListItemPresenter get() {
    // A null return from the module method throws with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.editShoppingListItemPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditShoppingListItemPresenter> create(
      ShoppingListModule module,
      Provider<EditShoppingListItemPresenterImpl> presenterProvider) {
    return new ShoppingListModule_EditShoppingListItemPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ShoppingListModule#editShoppingListItemPresenter(EditShoppingListItemPresenterImpl)}. */
  public static EditShoppingListItemPresenter proxyEditShoppingListItemPresenter(
      ShoppingListModule instance, Object presenter) {
    // The argument is typed Object and cast here, so passing anything but an
    // EditShoppingListItemPresenterImpl throws ClassCastException.
    return instance.editShoppingListItemPresenter((EditShoppingListItemPresenterImpl) presenter);
  }
}
