/*
 * Builds EditShoppingListItemPresenterImpl instances from three providers. get() resolves each
 * provider and calls the constructor, create wraps the providers in a new factory, and the static
 * proxy method calls the constructor with values the caller already holds.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditShoppingListItemPresenterImpl_Factory implements Factory<EditShoppingListItemPresenterImpl> {
  private final Provider<StringPreference> unitsPreferenceProvider;

  private final Provider<ShoppingListController> shoppingListControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  /**
   * As in the other constructors, the asserts only run when assertions are enabled.
   */
  public EditShoppingListItemPresenterImpl_Factory(Provider<StringPreference> unitsPreferenceProvider, Provider<ShoppingListController> shoppingListControllerProvider, Provider<LocaleController> localeControllerProvider) {  
    assert unitsPreferenceProvider != null;
    this.unitsPreferenceProvider = unitsPreferenceProvider;  
    assert shoppingListControllerProvider != null;
    this.shoppingListControllerProvider = shoppingListControllerProvider;  
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public EditShoppingListItemPresenterImpl get() {  
    // Every call constructs a new presenter, so the presenter is not shared unless the binding
    // that uses this factory caches it.
    return new EditShoppingListItemPresenterImpl(unitsPreferenceProvider.get(), shoppingListControllerProvider.get(), localeControllerProvider.get());
  }

  public static Factory<EditShoppingListItemPresenterImpl> create(Provider<StringPreference> unitsPreferenceProvider, Provider<ShoppingListController> shoppingListControllerProvider, Provider<LocaleController> localeControllerProvider) {  
    return new EditShoppingListItemPresenterImpl_Factory(unitsPreferenceProvider, shoppingListControllerProvider, localeControllerProvider);
  }

  /** Proxies {@link EditShoppingListItemPresenterImpl#EditShoppingListItemPresenterImpl} */
  public static EditShoppingListItemPresenterImpl newEditShoppingListItemPresenterImpl(StringPreference unitsPreference, ShoppingListController shoppingListController, LocaleController localeController) {  
    // Skips the providers entirely, so the caller supplies ready-made arguments in constructor
    // order.
    return new EditShoppingListItemPresenterImpl(unitsPreference, shoppingListController, localeController);
  }
}
