/*
 * Drives the user profile screen. It loads the user and the country list together, fills the view,
 * then compares every edited field against the loaded UserInfo to decide whether saving is
 * allowed. Saving sends only the fields that differ, plus a password change when the new password
 * is non-blank and repeated exactly. It reacts to success or error through a listener. init must
 * run first, since it sets the view and the baseline userInfo that every other method reads.
 * onLeavingScreen and onShowingScreen pause and resume the EventBus registration and any
 * unfinished fetch.
 */
package com.welvenor.android.disu.userdetails;

import android.app.Activity;
import android.content.Intent;

import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.di.qualifiers.FavouritedLastSavedAddress;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.UserInfoBody;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDetailsPresenterImpl implements UserDetailsPresenter {

  private final DataRepository dataRepository;

  private final UserController userController;

  private final CountriesController countriesController;

  private final Tracker tracker;

  private final EventBus eventBus;

  /**
   * Records whether the address was already saved as a favourite location; while it is true,
   * initializeView does not offer the button.
   */
  private final BooleanPreference favouritedLastSavedAddressPref;

  // Callbacks
  private UserDetailsView view;

  /**
   * The current or last load, kept so onLeavingScreen can cancel it.
   */
  private Subscription subscription;

  /**
   * Set when leaving the screen cancels a load, so that onShowingScreen reruns it once.
   */
  private boolean fetchPending;

  /**
   * Baseline for every changed check. It is set from userController in init and replaced by each
   * fetch result.
   */
  private UserInfo userInfo;

  /**
   * Current editor values, filled only through the on*Changed callbacks. A value that is still
   * null counts as changed against a non-null saved value, since String.equals(null) is false.
   */
  private String firstName;

  private String lastName;

  private Gender gender;

  private String address;

  private String addressNumber;

  private String zipCode;

  private String city;

  private long countryId;

  /**
   * These start empty, so before any password input newPasswordsMatch is true and
   * authDataChangeReady is false.
   */
  private String currentPassword = "";

  private String newPassword = "";

  private String newPasswordRepeat = "";

  @Inject public UserDetailsPresenterImpl(DataRepository dataRepository,
      UserController userController, CountriesController countriesController, Tracker tracker,
      @FavouritedLastSavedAddress BooleanPreference favouritedLastSavedAddressPref,
      EventBus eventBus) {
    this.dataRepository = dataRepository;
    this.userController = userController;
    this.countriesController = countriesController;
    this.tracker = tracker;
    this.favouritedLastSavedAddressPref = favouritedLastSavedAddressPref;
    this.eventBus = eventBus;
  }

  /**
   * The isRegistered guard avoids a second registration, which EventBus rejects. Each call starts
   * a fresh fetch.
   */
  @Override public void init(UserDetailsView view) {
    this.view = view;
    userInfo = userController.getUserInfo();

    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }

    fetchData();
  }

  @Override public void onLeavingScreen() {
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
    // Only a load that is still running is cancelled and marked pending. After a finished load
    // fetchPending stays false, so returning to the screen does not reload.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      fetchPending = true;
    }
  }

  @Override public void onShowingScreen() {
    tracker.onUserDetailsScreenShown();
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
    // The flag is cleared before fetching so the rerun happens only once.
    if (fetchPending) {
      fetchPending = false;
      fetchData();
    }
  }

  @Override public void onRetryPressed() {
    fetchData();
  }

  @Override public UserInfo getUserInfo() {
    return userInfo;
  }

  /**
   * Builds the label from the saved userInfo, not from the edited fields. The country name is
   * appended after a space only when it resolves to non-blank text.
   */
  @Override public void onAddAsFavouriteLocationPressed() {
    String addressName = userInfo.getFullAddress();
    String countryName = countriesController.getCountryNameForId(userInfo.getCountryId());
    if (!Strings.isBlank(countryName)) {
      addressName += " " + countryName;
    }
    // 30 is the request code for saving the location as a favourite
    view.navigateToLocationEditScreen(addressName, 30);
  }

  /**
   * Only a successful result for the request code sent by onAddAsFavouriteLocationPressed hides
   * the button and records the favourite, so initializeView won't offer it again.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK
        && requestCode == 30) {
      view.setupAddAddressAsFavouriteLocationButton(false);
      favouritedLastSavedAddressPref.set(true);
    }
  }

  @Override public void onScrollToTopRequested() {
    view.scrollToTop();
  }

  @Override public void onFirstNameChanged(String firstName) {
    this.firstName = firstName;
    handleCurrentInputChange();
  }

  @Override public void onLastNameChanged(String lastName) {
    this.lastName = lastName;
    handleCurrentInputChange();
  }

  @Override public void onGenderChanged(Gender gender) {
    this.gender = gender;
    handleCurrentInputChange();
  }

  /**
   * Address parts also run handleAddressInputChange, which can only hide the favourite button,
   * once the location becomes incomplete.
   */
  @Override public void onAddressChanged(String address) {
    this.address = address;
    handleCurrentInputChange();
    handleAddressInputChange();
  }

  @Override public void onAddressNumberChanged(String addressNumber) {
    this.addressNumber = addressNumber;
    handleCurrentInputChange();
    handleAddressInputChange();
  }

  @Override public void onZipCodeChanged(String zipCode) {
    this.zipCode = zipCode;
    handleCurrentInputChange();
    handleAddressInputChange();
  }

  @Override public void onCityChanged(String city) {
    this.city = city;
    handleCurrentInputChange();
    handleAddressInputChange();
  }

  @Override public void onCountryChanged(long countryId) {
    this.countryId = countryId;
    handleCurrentInputChange();
    handleAddressInputChange();

    // An unspecified country hides the error, and any specified country other than Austria shows
    // it.
    if (countriesController.isSpecified(countryId) && !countriesController.isAustria(countryId)) {
      view.showUnsupportedCountryError();
    } else {
      view.hideUnsupportedCountryError();
    }
  }

  @Override public void onCurrentPasswordChanged(String password) {
    // Clears any error left by onErrorIncorrectPassword as soon as the user edits the current
    // password again.
    currentPassword = password;
    view.clearPasswordErrorMessage();
    handleCurrentInputChange();
  }

  @Override public void onNewPasswordChanged(String password) {
    newPassword = password;
    handleCurrentInputChange();
  }

  @Override public void onNewPasswordRepeatChanged(String password) {
    newPasswordRepeat = password;
    handleCurrentInputChange();
  }

  @Override public void onLogoutPressed() {
    userController.logout();
  }

  @Override public void onForgotPasswordPressed() {
    view.navigateToForgotPasswordScreen();
  }

  /**
   * Only fields that differ from userInfo are put in the body; unchanged fields stay unset. The
   * password pair is added only when the new password is non-blank and matches its repeat, with
   * currentPassword sent alongside it.
   */
  @Override public void onSaveChangesPressed() {
    UserInfoBody.Builder userInfoBodyBuilder = new UserInfoBody.Builder();

    if (firstNameChanged()) {
      userInfoBodyBuilder.setFirstName(firstName);
    }
    if (lastNameChanged()) {
      userInfoBodyBuilder.setLastName(lastName);
    }
    if (genderChanged()) {
      userInfoBodyBuilder.setGender(getCurrentlySelectedGender().value);
    }
    if (addressChanged()) {
      userInfoBodyBuilder.setAddress(address);
    }
    if (addressNumberChanged()) {
      userInfoBodyBuilder.setAddressNumber(addressNumber);
    }
    if (zipCodeChanged()) {
      userInfoBodyBuilder.setZipCode(zipCode);
    }
    if (cityChanged()) {
      userInfoBodyBuilder.setCity(city);
    }
    if (countryChanged()) {
      userInfoBodyBuilder.setCountryId(countryId);
    }
    if (authDataChangeReady()) {
      userInfoBodyBuilder.setPassword(currentPassword);
      userInfoBodyBuilder.setNewPassword(newPassword);
    }

    final UserInfoBody userInfoBody = userInfoBodyBuilder.build();

    userController.updateUserInfo(userInfoBody, new UserController.UserInfoUpdateListener() {
      // passwordChanged is reported by the controller, and only when it is true are the three
      // password inputs emptied.
      @Override public void onSuccess(boolean passwordChanged) {
        tracker.onUserDetailsScreenProfileCompletion();

        if (passwordChanged) {
          view.setPassword("");
          view.setNewPassword("");
          view.setNewPasswordRepeat("");
        }

        // A changed address part makes the fully provided location worth favouriting
        if ((!Strings.isBlank(userInfoBody.getAddress())
            || !Strings.isBlank(userInfoBody.getAddressNumber())
            || !Strings.isBlank(userInfoBody.getZipCode())
            || !Strings.isBlank(userInfoBody.getCity())
            || userInfoBody.getCountryId() != null) && locationFullyProvided()) {
          // Example: editing only the city, with street, number and zip filled and a specified
          // country, puts the city in the body. The preference is then reset to false and the
          // button is offered again.
          favouritedLastSavedAddressPref.set(false);
          view.setupAddAddressAsFavouriteLocationButton(true);
        }

        // Refreshes the placeholder image from userInfo's gender for accounts that are neither
        // Facebook nor Google.
        setupGenderProfileImage();

        // This disables the save button.
        view.setSaveBtnEnabled(false);
        view.showDataChangedSuccessMessage();
      }

      // The error stays until the current password is edited again, and the forgot-password link
      // is revealed.
      @Override public void onErrorIncorrectPassword(String message) {
        view.showIncorrectPasswordError(message);
        view.setForgotPasswordVisibility(true);
      }

      @Override public void onError(String message) {
        view.showErrorMessage(message);
      }
    });
  }

  /**
   * Handled on the main thread, and only while registered, that is between init or onShowingScreen
   * and onLeavingScreen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(LogoutEvent e) {
    view.navigateToNearbyTab();
  }

  /**
   * Shows progress, then pairs the latest country list and user info into a ProfileScreenData. The
   * work runs on an IO thread and the result arrives on the main thread. combineLatest emits once
   * both sources have emitted and again whenever either emits, so onNext may refill the view more
   * than once. An error from either source shows the error view, from which onRetryPressed calls
   * this again.
   */
  private void fetchData() {
    view.showProgressView();

    subscription = Observable.combineLatest(countriesController.getCountriesObservable(),
        dataRepository.getUserInfo(), (countries, userInfo) -> new ProfileScreenData(userInfo,
            countries))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ProfileScreenData>() {
          @Override public void onCompleted() {

          }

          @DebugLog @Override public void onError(Throwable e) {
            view.showErrorView();
          }

          @Override public void onNext(ProfileScreenData profileScreenData) {
            // Also stored in the controller, so its cached user matches this screen's new
            // baseline.
            userInfo = profileScreenData.userInfo;
            userController.setUserInfo(userInfo);
            initializeView(profileScreenData.countries);
            view.showProfileSettingsView();
          }
        });
  }

  /**
   * Facebook and Google accounts get their remote avatar and no password fields, while other
   * accounts get a gender image. The save button state is refreshed last, after the view has been
   * filled.
   */
  private void initializeView(List<Country> countries) {
    view.setFirstName(userInfo.getFirstName());
    view.setLastName(userInfo.getLastName());

    view.setAddress(userInfo.getAddress());
    view.setAddressNumber(userInfo.getAddressNumber());
    view.setZipCode(userInfo.getZipCode());
    view.setCity(userInfo.getCity());

    view.setGender(userInfo.getGender());
    view.setEmail(userInfo.getEmail());
    setupGenderProfileImage();

    if (userInfo.isFacebookUser() || userInfo.isGoogleUser()) {
      view.loadProfileImage(userInfo.getAvatarUrl());
      view.hidePasswordFields();
    }

    // The favourite button is offered only when every location part is present and the address has
    // not already been favourited.
    final boolean shouldPromoteLocationSaving =
        locationFullyProvided() && !favouritedLastSavedAddressPref.get();
    view.setupAddAddressAsFavouriteLocationButton(shouldPromoteLocationSaving);
    view.setupCountriesView(countries);
    long selectedCountryId = userInfo.getCountryId();
    // For an unspecified country id the selection is left as setupCountriesView set it.
    if (countriesController.isSpecified(selectedCountryId)) {
      view.setSelectedCountry(selectedCountryId);
    }

    refreshSaveBtnEnabledState();
  }

  private void setupGenderProfileImage() {
    if (!userInfo.isFacebookUser() && !userInfo.isGoogleUser()) {
      view.setProfileImageForGender(userInfo.getGender());
    }
  }

  private void handleCurrentInputChange() {
    refreshSaveBtnEnabledState();
  }

  private void handleAddressInputChange() {
    if (!locationFullyProvided()) {
      view.setupAddAddressAsFavouriteLocationButton(false);
    }
  }

  /**
   * The button is enabled when something differs or a valid new password is set, and the two
   * new-password inputs agree. Example: a changed first name with new password "abc" and repeat
   * "ab" leaves it disabled. With both password inputs empty it is enabled, since empty equals
   * empty.
   */
  private void refreshSaveBtnEnabledState() {
    view.setSaveBtnEnabled(
        (basicDataChangeReady() || authDataChangeReady()) && newPasswordsMatch());
  }

  private boolean basicDataChangeReady() {
    return firstNameChanged()
        || lastNameChanged()
        || genderChanged()
        || addressChanged()
        || addressNumberChanged()
        || zipCodeChanged()
        || cityChanged()
        || countryChanged();
  }

  /**
   * A blank new password never counts, so empty password inputs on their own neither enable saving
   * nor add a password change.
   */
  private boolean authDataChangeReady() {
    return !Strings.isBlank(newPassword) && newPasswordsMatch();
  }

  private boolean newPasswordsMatch() {
    return newPasswordRepeat.equals(newPassword);
  }

  private boolean firstNameChanged() {
    return !userInfo.getFirstName().equals(firstName);
  }

  private boolean lastNameChanged() {
    return !userInfo.getLastName().equals(lastName);
  }

  /**
   * A null selection counts as UNSPECIFIED, so a user saved as UNSPECIFIED with nothing selected
   * yet is unchanged.
   */
  private boolean genderChanged() {
    return userInfo.getGender() != getCurrentlySelectedGender();
  }

  private boolean addressChanged() {
    return !userInfo.getAddress().equals(address);
  }

  private boolean addressNumberChanged() {
    return !userInfo.getAddressNumber().equals(addressNumber);
  }

  private boolean zipCodeChanged() {
    return !userInfo.getZipCode().equals(zipCode);
  }

  private boolean cityChanged() {
    return !userInfo.getCity().equals(city);
  }

  private boolean countryChanged() {
    return userInfo.getCountryId() != countryId;
  }

  /**
   * Used both to offer and to hide the favourite button. Besides the four non-blank parts, the
   * country id must be a specified one.
   */
  private boolean locationFullyProvided() {
    return !Strings.isBlank(address)
        && !Strings.isBlank(addressNumber)
        && !Strings.isBlank(zipCode)
        && !Strings.isBlank(city)
        && countriesController.isSpecified(countryId);
  }

  private Gender getCurrentlySelectedGender() {
    return (gender == null) ? Gender.UNSPECIFIED : gender;
  }

  /**
   * Pairs the two combineLatest results so that onNext receives both at once.
   */
  static final class ProfileScreenData {
    UserInfo userInfo;
    List<Country> countries;

    ProfileScreenData(UserInfo userInfo, List<Country> countries) {
      this.userInfo = userInfo;
      this.countries = countries;
    }
  }
}
