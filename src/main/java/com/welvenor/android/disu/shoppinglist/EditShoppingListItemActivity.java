/*
 * Screen for changing the amount and unit of one shopping list item, acting as the view for an
 * injected presenter. onCreate binds views, attaches a number formatter to the amount input, hands
 * itself to presenter.init and then passes on the item from the launching intent. The presenter
 * calls back to show the units, the item details, initial values, loading state and errors, and at
 * the end stores the edited item as the result and closes the screen. Amount edits, unit picks,
 * save clicks and the toolbar home button go to the presenter, while cancel just finishes.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.ui.EditTextNumberFormatter;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.utils.AndroidUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EditShoppingListItemActivity extends BaseActivity implements EditShoppingListItemView,
        UnitsAdapter.OnSelectedUnitChangedListener, EditTextNumberFormatter.OnValueChangedListener {

    /**
     * Key under which setResult stores the edited item in the result intent.
     */
    public static String EXTRA_SHOPPING_ITEM_RESULT = "extra_shopping_item_result";
    /**
     * Key for the item placed by the static getIntent; onCreate reads it only when present.
     */
    private static String EXTRA_SHOPPING_ITEM = "extra_shopping_item";

    @BindView(R.id.fl_content_container) FrameLayout contentContainer;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.amount_input) FloatingTextInputWidget amountView;
    @BindView(R.id.rv_units) RecyclerView unitsView;
    @BindView(R.id.progress_bar) ProgressBar progressView;
    @BindView(R.id.btn_save) Button saveView;
    @BindView(R.id.tv_cancel) TextView cancelView;
    @BindView(R.id.fl_details_container) FrameLayout detailsContainerView;

    @Inject EditShoppingListItemPresenter presenter;
    @Inject FormattingHelper formattingHelper;

    /**
     * Created only in displayUnits. setInitialValues dereferences it, so the presenter must call
     * displayUnits first.
     */
    private UnitsAdapter unitsAdapter;

    /**
     * Static factory for the launch intent; distinct from the inherited no-argument getIntent()
     * that onCreate uses to read the extra back.
     */
    public static Intent getIntent(Context context, ShoppingListItem item) {
        Intent intent = new Intent(context, EditShoppingListItemActivity.class);
        intent.putExtra(EXTRA_SHOPPING_ITEM, item);
        return intent;
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.edit_shopping_list_item_activity);
        ButterKnife.bind(this);
        setInfoMessageContainer(contentContainer);
        setCustomActionbarView(toolbar, R.string.edit_shopping_item_title, false, true);
        // The formatter attaches itself to the amount input and reports changes to this activity
        new EditTextNumberFormatter(amountView.getEditText(), this, formattingHelper);

        // The presenter receives its view before the item, so callbacks made from
        // setShoppingListItem can reach this activity.
        presenter.init(this);

        if (getIntent().hasExtra(EXTRA_SHOPPING_ITEM)) {
            ShoppingListItem shoppingListItem =
                    getIntent().getParcelableExtra(EXTRA_SHOPPING_ITEM);

            presenter.setShoppingListItem(shoppingListItem);
        }
    }

    @Override protected void onDestroy() {
        // The presenter is told first, while the activity's views still exist.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override protected void injectDependencies() {
        // Builds a new component on each call, so the presenter and controller cached inside it
        // are not shared with any other component.
        DaggerShoppingListComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The home arrow is routed to the presenter instead of finishing directly, leaving
                // the decision to close to it.
                presenter.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Lays units out in a single horizontal row. Each call replaces the adapter and re-registers
     * this activity as its listener.
     */
    @Override public void displayUnits(List<Unit> units) {
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        unitsView.setLayoutManager(layoutManager);
        unitsView.setHasFixedSize(true);

        unitsAdapter = new UnitsAdapter(getContext(), units);
        unitsAdapter.setOnSelectedUnitChangedListener(this);
        unitsView.setAdapter(unitsAdapter);
    }

    @Override
    public void showGenericItem(ShoppingListItemGeneric item, Locale locale) {
        // Each call adds another display-only widget to the details container without clearing
        // earlier ones.
        ShoppingListItemWidgetGeneric genericItemView = new ShoppingListItemWidgetGeneric(this);
        genericItemView.bindTo(item, locale);
        genericItemView.setupMode(ShoppingListItemWidget.Mode.DISPLAY_ONLY);
        detailsContainerView.addView(genericItemView);
    }

    @Override
    public void showOfferItem(ShoppingListItemOffer item, Locale locale) {
        // Same as the generic case, but uses the offer widget.
        ShoppingListItemWidgetOffer offerDetailsView = new ShoppingListItemWidgetOffer(this);
        offerDetailsView.bindTo(item, locale);
        offerDetailsView.setupMode(ShoppingListItemWidget.Mode.DISPLAY_ONLY);
        detailsContainerView.addView(offerDetailsView);
    }

    @Override public void setInitialValues(float amount, Unit selectedUnit) {
        // An amount of exactly 0 leaves the field empty. For any other value, such as 2.5, the
        // field shows the helper's separator formatting with the cursor placed after the last
        // character.
        if (amount != 0) {
            amountView.setText(formattingHelper.formatWithSeparators(amount));
            amountView.setSelection(amountView.getText().length());
        }
        unitsAdapter.setSelected(selectedUnit);
        // Scrolls to the selected unit's adapter position so the chosen unit is visible in the
        // horizontal row.
        unitsView.scrollToPosition(unitsAdapter.getItemPosition(selectedUnit));
        AndroidUtils.showKeyboardInWindow(getWindow());
    }

    @Override public void enableSave() {
        saveView.setEnabled(true);
    }

    @Override public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override public void displayErrorMessage(final String errorMessage) {
        showErrorMessage(errorMessage);
    }

    /**
     * Overload that wraps the item in an intent under EXTRA_SHOPPING_ITEM_RESULT and reports
     * RESULT_OK through the platform setResult.
     */
    @Override public void setResult(ShoppingListItem shoppingListItem) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SHOPPING_ITEM_RESULT, shoppingListItem);
        setResult(RESULT_OK, intent);
    }

    @Override public void close() {
        finish();
    }

    @Override public void closeKeyboard() {
        AndroidUtils.hideKeyboard(this);
    }

    @Override public void onSelectedUnitChanged(Unit selectedUnit) {
        presenter.onSelectedUnitChanged(selectedUnit);
    }

    /**
     * Receives the parsed float from the EditTextNumberFormatter attached in onCreate.
     */
    @Override public void onValueChanged(float value) {
        presenter.onAmountChanged(value);
    }

    @OnClick(R.id.btn_save) void save() {
        presenter.onSaveClicked();
    }

    @OnClick(R.id.tv_cancel) void cancel() {
        // Finishes without setting a result here.
        finish();
    }
}
