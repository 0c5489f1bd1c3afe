/*
 * Lists what the reward order screen must offer its presenter: showing the reward's title and
 * price, progress, closing, filling and locking the name, address and country fields, success and
 * error messages, the order success dialog and a success result. Order replies reach these methods
 * on the main thread.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.model.Country;

import java.util.List;

interface LoyaltyRewardView {
    void initializeView(final String title, final int price);

    void showProgress();

    void hideProgress();

    void close();

    void setFirstName(final String firstName);

    void setLastName(final String lastName);

    void setAddress(final String address);

    void setAddressNumber(final String addressNumber);

    void setZipCode(final String zipCode);

    void setCity(final String city);

    void disableCountryPicker();

    void setupCountryPicker(List<Country> countries);

    void setSelectedCountry(long countryId);

    void showSuccessMessage(final String message);

    void showErrorMessage(final String message);

    void showLoyaltyOrderSuccessDialog();

    void setResultSuccess();

    void showUnsupportedCountryWarning();

    void showGeneralApiErrorMessage();


}
