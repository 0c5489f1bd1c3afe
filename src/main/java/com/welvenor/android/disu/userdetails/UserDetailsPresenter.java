/*
 * Defines the contract between the user details view and its presenter. Lifecycle calls come from
 * BaseFragmentPresenter. The rest are callbacks the view fires on each field edit or button press,
 * plus getUserInfo for reading the loaded user.
 */
package com.welvenor.android.disu.userdetails;

import android.content.Intent;

import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

/* package */ interface UserDetailsPresenter extends BaseFragmentPresenter<UserDetailsView> {

  void onLogoutPressed();

  void onAddAsFavouriteLocationPressed();

  void onRetryPressed();

  UserInfo getUserInfo();

  void onFirstNameChanged(String firstName);

  void onLastNameChanged(String lastName);

  void onAddressChanged(String address);

  void onAddressNumberChanged(String addressNumber);

  void onZipCodeChanged(String zipCode);

  void onCityChanged(String city);

  void onCountryChanged(long countryId);

  void onCurrentPasswordChanged(String password);

  void onNewPasswordChanged(String password);

  void onNewPasswordRepeatChanged(String password);

  void onGenderChanged(Gender gender);

  void onForgotPasswordPressed();

  void onSaveChangesPressed();

  void onScrollToTopRequested();

  /**
   * Forwarded from the host so the presenter can react to the result of a screen it started.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
