/*
 * Dagger module that binds each of three presenter interfaces to its Impl class in per-activity
 * scope. Within one component of that scope, every injection of an interface receives the same
 * Impl instance.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
final class ShoppingListModule {

    @PerActivity
    @Provides
    ShoppingListPresenter shoppingListPresenter(
            final ShoppingListPresenterImpl shoppingListPresenter) {
        return shoppingListPresenter;
    }

    @PerActivity
    @Provides
    RelatedOffersPresenter relatedOffersPresenter(
            final RelatedOffersPresenterImpl shoppingListRelatedOffersPresenter) {
        return shoppingListRelatedOffersPresenter;
    }

    @PerActivity
    @Provides
    EditShoppingListItemPresenter editShoppingListItemPresenter(
            final EditShoppingListItemPresenterImpl editShoppingListItemPresenter) {
        return editShoppingListItemPresenter;
    }
}
