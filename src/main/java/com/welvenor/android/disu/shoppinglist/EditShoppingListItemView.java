/*
 * Operations the edit-item presenter calls on its screen: showing the unit list, the item by type
 * and its starting amount and unit, enabling save, closing the keyboard, showing loading and
 * errors, handing back a result, and closing.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface EditShoppingListItemView extends BaseView {
    void displayUnits(List<Unit> units);
    void enableSave();
    void setInitialValues(float amount, Unit selected);
    void showOfferItem(ShoppingListItemOffer shoppingListItem, Locale locale);
    void showGenericItem(ShoppingListItemGeneric shoppingListItem, Locale locale);
    void closeKeyboard();
    /**
     * On a successful save, the presenter calls this with the item returned from the controller,
     * after hiding loading and before close.
     */
    void setResult(ShoppingListItem shoppingListItem);
    void showLoading();
    void displayErrorMessage(String error);
    void hideLoading();
    void close();
}
