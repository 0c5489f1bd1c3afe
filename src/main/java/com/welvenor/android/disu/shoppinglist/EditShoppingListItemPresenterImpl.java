/*
 * Drives the edit-item screen. init stores the view and shows the unit list parsed from a JSON
 * string preference. setShoppingListItem keeps the item and shows it according to its type, and
 * later unit and amount callbacks change that same object in place and enable saving.
 * onSaveClicked sends the id, amount, unit id and type through ShoppingListController and then
 * closes the screen with the returned item, or shows an error. init must run before
 * setShoppingListItem, and both must run before the other callbacks, because they use view and
 * shoppingListItem without null checks.
 */
package com.welvenor.android.disu.shoppinglist;

import com.google.gson.Gson;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.qualifiers.UnitsPreference;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

class EditShoppingListItemPresenterImpl implements EditShoppingListItemPresenter {
    private final StringPreference unitsPreference;
    private final ShoppingListController shoppingListController;
    private final LocaleController localeController;
    private final Gson gson = new Gson();

    private EditShoppingListItemView view;
    private ShoppingListItem shoppingListItem;

    @Inject
    EditShoppingListItemPresenterImpl(@UnitsPreference StringPreference unitsPreference,
                                      ShoppingListController shoppingListController,
                                      LocaleController localeController) {
        this.unitsPreference = unitsPreference;
        this.shoppingListController = shoppingListController;
        this.localeController = localeController;
    }

    @Override
    public void init(EditShoppingListItemView view) {
        this.view = view;
        // The type from Unit.getListType carries the element type Gson needs to build Unit objects
        // rather than generic maps.
        final List<Unit> units = gson.fromJson(unitsPreference.get(), Unit.getListType());
        view.displayUnits(units);
    }

    @Override
    public void setShoppingListItem(ShoppingListItem shoppingListItem) {
        // The same object the caller passed is kept and edited directly by the change callbacks
        // below.
        this.shoppingListItem = shoppingListItem;
        switch (shoppingListItem.getShoppingListType()) {
            case OFFER:
                view.showOfferItem((ShoppingListItemOffer) shoppingListItem, localeController.getLocale());
                break;
            case GENERIC:
                view.showGenericItem((ShoppingListItemGeneric) shoppingListItem, localeController.getLocale());
                break;
            // Any other type is only logged, but the amount and unit are still shown below.
            default:
                Timber.d("This scenario should never be possible.");
                break;
        }
        view.setInitialValues(shoppingListItem.getAmount(), shoppingListItem.getUnit());
    }

    @Override
    public void onSelectedUnitChanged(Unit unit) {
        // Save is enabled even if the same unit is chosen again.
        shoppingListItem.setUnit(unit);
        view.enableSave();
        view.closeKeyboard();
    }

    @Override
    public void onAmountChanged(float amount) {
        // This is an exact float comparison. With a stored amount of 2.0, a callback of 2.0
        // changes nothing, while 2.5 is stored and enables save.
        if (amount != shoppingListItem.getAmount()) {
            shoppingListItem.setAmount(amount);
            view.enableSave();
        }
    }

    @Override
    public void onSaveClicked() {
        view.showLoading();
        // When no unit is set, the unit id in the request is null rather than causing a
        // NullPointerException.
        ShoppingListItemBody shoppingListItemBody = new ShoppingListItemBody.Builder()
                        .setId(shoppingListItem.getId())
                        .setAmount(shoppingListItem.getAmount())
                        .setUnitId(shoppingListItem.getUnit() == null ? null : shoppingListItem.getUnit().getId())
                        .setType(shoppingListItem.getShoppingListType())
                        .build();
        // The onSuccess parameter shadows the field, so the view receives the item the controller
        // returns, not the locally edited one.
        shoppingListController.editShoppingListItem(shoppingListItemBody, new ShoppingListController.Listener() {
            @Override
            public void onSuccess(ShoppingListItem shoppingListItem) {
                view.hideLoading();
                view.setResult(shoppingListItem);
                view.close();
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                // The controller's message is ignored and a generic string resource is shown;
                // loading is hidden on both paths.
                view.displayErrorMessage(view.getContext().getString(R.string.general_api_error_message));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes without saving, and edits already written into the held item are not undone here.
        view.close();
    }

    @Override
    public void onDestroy() {
        // Only the controller is released; view and item references stay set.
        shoppingListController.onDestroy();
    }
}
