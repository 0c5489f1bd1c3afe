/*
 * Defines the operations a user-details screen offers to whatever drives it. These cover switching
 * between progress, error and profile-settings states, filling the name, email, password, address
 * and gender fields, showing or clearing error and success messages, toggling buttons and
 * visibility, loading a profile image and navigating elsewhere. The interface is package-private,
 * so only types in this package can implement or call it.
 */
package com.welvenor.android.disu.userdetails;

import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.Gender;

import java.util.List;

interface UserDetailsView {

    void showProfileSettingsView();

    void showProgressView();

    void showErrorView();

    void setupCountriesView(List<Country> countriesWithCities);

    void setSelectedCountry(long selectedChoice);

    /**
     * The only member that returns a value; it reads the current country choice back from the
     * screen.
     */
    String getSelectedCountryName();

    void setFirstName(String firstname);

    void setLastName(String lastname);

    void setEmail(String email);

    void setPassword(String password);

    void setAddress(String address);

    void setAddressNumber(String addressNumber);

    void setZipCode(String zip);

    void setCity(String city);

    void setNewPassword(String password);

    void setNewPasswordRepeat(String passwordRepeat);

    void clearPasswordErrorMessage();

    void scrollToTop();

    void navigateToForgotPasswordScreen();

    void navigateToNearbyTab();

    void showDataChangedSuccessMessage();

    void showErrorMessage(String message);

    void showUnsupportedCountryError();

    void hideUnsupportedCountryError();

    void hidePasswordFields();

    void setGender(Gender gender);

    void setForgotPasswordVisibility(boolean visible);

    void setSaveBtnEnabled(boolean enabled);

    void showIncorrectPasswordError(String errorMessage);

    void setProfileImageForGender(Gender gender);

    void loadProfileImage(String profileImageUrl);

    void setupAddAddressAsFavouriteLocationButton(boolean footerVisible);

    void navigateToLocationEditScreen(String fullAddress, int requestCode);
}
