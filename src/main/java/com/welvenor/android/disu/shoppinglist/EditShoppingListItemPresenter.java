/*
 * Events the edit-item screen sends to its logic: the item to edit, unit and amount changes, save
 * and back presses, and onDestroy when the screen goes away.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface EditShoppingListItemPresenter extends BasePresenter<EditShoppingListItemView> {
    void setShoppingListItem(ShoppingListItem shoppingListItem);
    void onSelectedUnitChanged(Unit unit);
    void onAmountChanged(float amount);
    void onSaveClicked();
    void onBackPressed();

    void onDestroy();
}
