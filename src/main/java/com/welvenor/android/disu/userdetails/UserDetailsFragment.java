/*
 * Shows and edits a user's profile: name, email, address, gender, avatar and password fields,
 * switched between progress, error and content states by a view animator. It acts as a passive
 * view for UserDetailsPresenter. After injectDependencies fills presenter and picasso and
 * onCreateView binds the widgets, onActivityCreated routes every widget change and click to
 * presenter methods and then calls presenter.init(this). The presenter drives the screen back
 * through the UserDetailsView setters, and success messages, error messages and tab navigation go
 * through the hosting HomeActivity.
 */
package com.welvenor.android.disu.userdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.location.LocationEditActivity;
import com.welvenor.android.disu.login.ForgotPasswordActivity;
import com.welvenor.android.disu.user.AddressFormWidget;
import com.welvenor.android.disu.user.GenderWidget;

import java.util.List;

import javax.inject.Inject;

public class UserDetailsFragment extends BaseFragment implements UserDetailsView {
  /**
   * Filled by UserDetailsFragment_MembersInjector during injectDependencies; these stay null until
   * that runs.
   */
  @Inject
  UserDetailsPresenter presenter;
  @Inject
  Picasso picasso;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.first_name_input)
  FloatingTextInputWidget firstNameInput;
  @BindView(R.id.tv_email)
  FontTextView tvEmail;
  @BindView(R.id.last_name_input)
  FloatingTextInputWidget lastNameInput;
  @BindView(R.id.address_form_view)
  AddressFormWidget addressFormWidget;
  @BindView(R.id.gender_view_male)
  GenderWidget genderWidgetMale;
  @BindView(R.id.gender_view_female)
  GenderWidget genderWidgetFemale;
  @BindView(R.id.new_password)
  FloatingTextInputWidget newPassword;
  @BindView(R.id.new_password_repeat)
  FloatingTextInputWidget newPasswordRepeat;
  @BindView(R.id.password_section)
  View passwordSection;
  @BindView(R.id.password_header)
  View passwordHeader;
  @BindView(R.id.btn_save_changes)
  Button btnSaveChanges;
  @BindView(R.id.tv_forgot_password)
  FontTextView tvForgotPassword;
  @BindView(R.id.current_password)
  FloatingTextInputWidget currentPassword;
  @BindView(R.id.view_animator)
  BetterViewAnimator viewAnimator;
  @BindView(R.id.profile_settings_layout)
  ScrollView contentScrollView;

  /**
   * Cast once in onActivityCreated. Methods that show messages or navigate through it must not run
   * before then.
   */
  private HomeActivity activity;

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater,
                           @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    final View view = inflater.inflate(R.layout.user_details_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Throws ClassCastException if the fragment is hosted by anything other than HomeActivity.
    activity = (HomeActivity) getActivity();
    // Each lambda reads the presenter field when it fires, not when it is registered, and forwards
    // the widget's text to the matching presenter method.
    firstNameInput.setListener(input -> presenter.onFirstNameChanged(input));
    lastNameInput.setListener(input -> presenter.onLastNameChanged(input));
    currentPassword.setListener(input -> presenter.onCurrentPasswordChanged(input));
    newPassword.setListener(input -> presenter.onNewPasswordChanged(input));
    newPasswordRepeat.setListener(input -> presenter.onNewPasswordRepeatChanged(input));
    // Address sub-fields and the country picker report separately; a country change passes an id,
    // not a name.
    addressFormWidget.setInputChangeListener(new AddressFormWidget.InputChangeListener() {
      @Override
      public void onAddressChanged(final String newValue) {
        presenter.onAddressChanged(newValue);
      }

      @Override
      public void onAddressNumberChanged(final String newValue) {
        presenter.onAddressNumberChanged(newValue);
      }

      @Override
      public void onZipCodeChanged(final String newValue) {
        presenter.onZipCodeChanged(newValue);
      }

      @Override
      public void onCityChanged(final String newValue) {
        presenter.onCityChanged(newValue);
      }

      @Override
      public void onCountryChanged(final long countryId) {
        presenter.onCountryChanged(countryId);
      }
    });

    addressFormWidget.setAddAsFavouriteLocationListener(view -> presenter.onAddAsFavouriteLocationPressed());

    // init comes after all listeners are attached, so every widget and callback is in place before
    // the presenter starts calling back into this view.
    presenter.init(this);
    bindPresenter(presenter);
  }

  @Override
  protected void injectDependencies() {
    // Builds a fresh component on each call, and each component yields a new presenter. Only
    // AppComponent is supplied, so the module falls back to its default.
    final AppComponent appComponent = component();
    DaggerUserDetailsComponent.builder()
        .appComponent(appComponent)
        .build()
        .inject(this);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Guards against the presenter not yet being injected; in that case the result is dropped
    // here.
    if (presenter != null) {
      presenter.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onScrollToTop() {
    presenter.onScrollToTopRequested();
  }

  /**
   * The two gender widgets behave as a radio pair: the tapped one is checked, the other unchecked,
   * and then the presenter is told.
   */
  @OnClick(R.id.gender_view_female)
  public void onFemaleGenderSelected() {
    genderWidgetFemale.setChecked(true);
    genderWidgetMale.setChecked(false);
    presenter.onGenderChanged(Gender.FEMALE);
  }

  @OnClick(R.id.gender_view_male)
  public void onMaleGenderSelected() {
    genderWidgetMale.setChecked(true);
    genderWidgetFemale.setChecked(false);
    presenter.onGenderChanged(Gender.MALE);
  }

  @OnClick(R.id.btn_logout)
  public void onLogoutPressed() {
    presenter.onLogoutPressed();
  }

  @OnClick(R.id.tv_forgot_password)
  public void onForgotPasswordPressed() {
    presenter.onForgotPasswordPressed();
  }

  @OnClick(R.id.btn_save_changes)
  public void onSaveChangesPressed() {
    presenter.onSaveChangesPressed();
  }

  @OnClick(R.id.btn_retry)
  public void onRetryPressed() {
    presenter.onRetryPressed();
  }

  /**
   * Each of the three show*View methods picks one animator child by id; the content child is the
   * same scroll view bound as contentScrollView.
   */
  @Override
  public void showProgressView() {
    viewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
  }

  @Override
  public void showErrorView() {
    viewAnimator.setDisplayedChildId(R.id.error_layout);
  }

  @Override
  public void showProfileSettingsView() {
    viewAnimator.setDisplayedChildId(R.id.profile_settings_layout);
  }

  @Override
  public void showDataChangedSuccessMessage() {
    activity.showSuccessMessage(getString(R.string.user_details_fragment_data_changed_message));
  }

  @Override
  public void showErrorMessage(final String message) {
    activity.showErrorMessage(message);
  }

  /**
   * GONE rather than INVISIBLE, so the hidden password area leaves no blank space.
   */
  @Override
  public void hidePasswordFields() {
    passwordHeader.setVisibility(View.GONE);
    passwordSection.setVisibility(View.GONE);
  }

  @Override
  public void setupAddAddressAsFavouriteLocationButton(final boolean addAsFavouritePressed) {
    addressFormWidget.setupAddAsFavouriteLocationButton(addAsFavouritePressed);
  }

  @Override
  public void setupCountriesView(final List<Country> countryList) {
    addressFormWidget.setupCountryPicker(countryList);
  }

  @Override
  public void setSelectedCountry(final long countryId) {
    addressFormWidget.setSelectedCountry(countryId);
  }

  /**
   * Returns what the address widget currently shows, not a value the presenter tracks.
   */
  @Override
  public String getSelectedCountryName() {
    return addressFormWidget.getCountryName();
  }

  @Override
  public void showUnsupportedCountryError() {
    addressFormWidget.setUnsupportedCountryWarningVisibility(true);
  }

  @Override
  public void hideUnsupportedCountryError() {
    addressFormWidget.setUnsupportedCountryWarningVisibility(false);
  }

  /**
   * A null gender throws NullPointerException from equals. Any value other than FEMALE gets the
   * generic profile icon.
   */
  @Override
  public void setProfileImageForGender(final Gender selectedGender) {
    if (selectedGender.equals(Gender.FEMALE)) {
      ivAvatar.setImageResource(R.drawable.ic_user_female_profile);
    } else {
      ivAvatar.setImageResource(R.drawable.icon_user_profile);
    }
  }

  @Override
  public void setEmail(String email) {
    tvEmail.setText(email);
  }

  /**
   * Picasso loads asynchronously into ivAvatar, the same view that setProfileImageForGender writes
   * to.
   */
  @Override
  public void loadProfileImage(final String url) {
    picasso.load(url)
        .into(ivAvatar);
  }

  @Override
  public void setFirstName(String firstName) {
    firstNameInput.setText(firstName);
  }

  @Override
  public void setLastName(String lastName) {
    lastNameInput.setText(lastName);
  }

  @Override
  public void setAddress(String address) {
    addressFormWidget.setAddress(address);
  }

  @Override
  public void setAddressNumber(String addressNumber) {
    addressFormWidget.setAddressNumber(addressNumber);
  }

  @Override
  public void setZipCode(String zipCode) {
    addressFormWidget.setZipCode(zipCode);
  }

  @Override
  public void setCity(String city) {
    addressFormWidget.setCity(city);
  }

  /**
   * Unlike the click handlers, this also reports back through setupSelectedGender, so the
   * presenter receives onGenderChanged for the value it just set.
   */
  @Override
  public void setGender(final Gender gender) {
    setupSelectedGender(gender);
  }

  @Override
  public void setPassword(String password) {
    currentPassword.setText(password);
  }

  @Override
  public void setNewPassword(String password) {
    newPassword.setText(password);
  }

  @Override
  public void setNewPasswordRepeat(String password) {
    newPasswordRepeat.setText(password);
  }

  @Override
  public void setSaveBtnEnabled(boolean enabled) {
    btnSaveChanges.setEnabled(enabled);
  }

  @Override
  public void navigateToNearbyTab() {
    activity.navigateToNearbyTab();
  }

  @Override
  public void navigateToForgotPasswordScreen() {
    // Started from the fragment with the host as context; no result is requested.
    startActivity(new Intent(activity, ForgotPasswordActivity.class));
  }

  @Override
  public void navigateToLocationEditScreen(final String addressName, final int requestCode) {
    // Started through the host activity, so the result returns to HomeActivity's onActivityResult
    // with this requestCode.
    activity.startActivityForResult(LocationEditActivity.getIntent(activity, addressName), requestCode);
  }

  @Override
  public void showIncorrectPasswordError(final String errorMessage) {
    currentPassword.showErrorMessage(errorMessage);
  }

  @Override
  public void clearPasswordErrorMessage() {
    currentPassword.removeErrorMessage();
  }

  @Override
  public void scrollToTop() {
    // Animates the content scroll view back to its origin.
    contentScrollView.smoothScrollTo(0, 0);
  }

  @Override
  public void setForgotPasswordVisibility(final boolean visible) {
    // Uses GONE rather than INVISIBLE, so the link takes no space when hidden.
    tvForgotPassword.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Checks at most one widget; a null gender leaves both unchecked, and the presenter is still
   * notified.
   */
  private void setupSelectedGender(final Gender gender) {
    genderWidgetMale.setChecked(gender == Gender.MALE);
    genderWidgetFemale.setChecked(gender == Gender.FEMALE);
    presenter.onGenderChanged(gender);
  }
}
