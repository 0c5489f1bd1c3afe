/*
 * Screen for ordering one loyalty reward: it reads the reward from the launching intent and hands
 * it to the presenter, then forwards menu, button and dialog events to that presenter. It
 * implements LoyaltyRewardView so the presenter can fill the name and address form, show progress
 * and messages, open the order confirmation dialog, record a result and close. In onCreate the
 * views are bound by ButterKnife before presenter.init runs. That way any view call the presenter
 * makes from init finds the fields already set.
 */
package com.welvenor.android.disu.loyalty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.user.AddressFormWidget;

import java.util.List;

import javax.inject.Inject;

public class LoyaltyRewardActivity extends BaseActivity implements LoyaltyRewardView {

    /**
     * Key shared by getIntent, which writes the reward, and onCreate, which reads it back; both
     * must use the same key.
     */
    public static final String EXTRA_LOYALTY_REWARD = "loyalty_reward_extra";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView tvTitle;
    @BindView(R.id.content_container) FrameLayout contentContainer;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.address_form_view) AddressFormWidget addressFormWidget;
    @BindView(R.id.et_first_name) FloatingTextInputWidget etFirstName;
    @BindView(R.id.et_last_name) FloatingTextInputWidget etLastName;

    @Inject LoyaltyRewardPresenter presenter;

    /**
     * The reward is stored as a Parcelable extra, which onCreate reads back with
     * getParcelableExtra.
     */
    public static Intent getIntent(final Context context, final LoyaltyReward loyaltyReward) {
        final Intent intent = new Intent(context, LoyaltyRewardActivity.class);
        intent.putExtra(EXTRA_LOYALTY_REWARD, loyaltyReward);
        return intent;
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.loyalty_reward_activity);
        // Must follow setLayout, because the bindings look up views in the inflated layout and
        // throw if a required id is not there yet.
        ButterKnife.bind(this);
        // Registers contentContainer with the base class as the container used for info messages.
        setInfoMessageContainer(contentContainer);

        setCustomActionbarView(toolbar, null, false, true);

        // If the activity was started without the extra, this is null and is passed on to the
        // presenter unchanged.
        final LoyaltyReward loyaltyReward = getIntent().getParcelableExtra(EXTRA_LOYALTY_REWARD);
        // The presenter is initialised with this view and the reward before bindPresenter hands it
        // to the base class.
        presenter.init(this, loyaltyReward);
        bindPresenter(presenter);
    }

    /**
     * The toolbar home arrow goes through presenter.onBackPressed instead of finishing directly,
     * so the presenter decides what leaving means; returning true consumes the event, and other
     * items fall through to the base class.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the current text of all six form fields at click time and passes them raw to the
     * presenter, in this fixed argument order.
     */
    @OnClick(R.id.btn_order_now) public void onOrderNowButtonPressed() {
        presenter.onOrderNowPressed(etFirstName.getText(),
                etLastName.getText(),
                addressFormWidget.getAddress(),
                addressFormWidget.getAddressNumber(),
                addressFormWidget.getZipCode(),
                addressFormWidget.getCity());
    }

    @OnClick(R.id.tv_cancel) public void onCancelPressed() {
        presenter.onCancelPressed();
    }

    /**
     * The price is shown as a bare integer with no formatting, so a price of 250 displays as
     * "250".
     */
    @Override public void initializeView(final String name, final int price) {
        tvTitle.setText(name);
        tvPrice.setText(String.valueOf(price));
    }

    @Override public void setFirstName(String firstName) {
        etFirstName.setText(firstName);
    }

    @Override public void setLastName(String lastName) {
        etLastName.setText(lastName);
    }

    @Override public void setAddress(String address) {
        addressFormWidget.setAddress(address);
    }

    @Override public void setAddressNumber(String addressNumber) {
        addressFormWidget.setAddressNumber(addressNumber);
    }

    @Override public void setZipCode(String zipCode) {
        addressFormWidget.setZipCode(zipCode);
    }

    @Override public void setCity(String city) {
        addressFormWidget.setCity(city);
    }

    @Override public void showProgress() {
        showProgressDialog();
    }

    @Override public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Delegates to the BaseActivity implementation so it is reachable through LoyaltyRewardView;
     * showGeneralApiErrorMessage also goes through the same route as showErrorMessage.
     */
    @Override public void showSuccessMessage(String message) {
        super.showSuccessMessage(message);
    }

    @Override public void showErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    /**
     * Builds the loyalty component on top of the app component and injects this activity, which
     * fills presenter and the inherited BaseActivity fields; presenter stays null until this has
     * run.
     */
    @Override protected void injectDependencies() {
        DaggerLoyaltyComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override public void showGeneralApiErrorMessage() {
        showErrorMessage(getString(R.string.general_api_error_message));
    }

    @Override public void close() {
        finish();
    }

    /**
     * Only records RESULT_OK for the caller; the activity stays open until close() calls finish.
     */
    @Override public void setResultSuccess() {
        setResult(Activity.RESULT_OK);
    }

    /**
     * Creates a new dialog on each call and maps its boolean close result onto the presenter, so
     * true leads to onOrderDialogConfirmed and false leads to onOrderDialogDeclined.
     */
    @Override public void showLoyaltyOrderSuccessDialog() {
        final LoyaltyRewardOrderDialogFragment dialogFragment =
                LoyaltyRewardOrderDialogFragment.getInstance();

        dialogFragment.setCloseListener(accepted -> {
            if (accepted) {
                presenter.onOrderDialogConfirmed();
            } else {
                presenter.onOrderDialogDeclined();
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "tag");
    }

    @Override public void setupCountryPicker(List<Country> countries) {
        addressFormWidget.setupCountryPicker(countries);
    }

    /**
     * Passes the id straight to the address form, which picks the matching entry from the list
     * given to setupCountryPicker.
     */
    @Override public void setSelectedCountry(long countryId) {
        addressFormWidget.setSelectedCountry(countryId);
    }

    @Override public void disableCountryPicker() {
        addressFormWidget.disableCountryPicker();
    }

    /**
     * Shows the unsupported-country warning inside the address form by setting its visibility to
     * true.
     */
    @Override public void showUnsupportedCountryWarning() {
        addressFormWidget.setUnsupportedCountryWarningVisibility(true);
    }
}
