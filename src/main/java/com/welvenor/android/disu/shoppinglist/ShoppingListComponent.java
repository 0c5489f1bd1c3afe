/*
 * Dagger component scoped with PerActivity that draws on AppComponent and ShoppingListModule to
 * inject the related-offers screen, the shopping list fragment and the edit screen.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity @Component(dependencies = AppComponent.class, modules = ShoppingListModule.class)
interface ShoppingListComponent {

  void inject(RelatedOffersActivity relatedOffersActivity);

  void inject(ShoppingListFragment shoppingListFragment);

  void inject(EditShoppingListItemActivity editShoppingListItemActivity);
}
