/*
 * Builds HomePresenterImpl for the dependency graph. It keeps one Provider for each constructor
 * parameter, and on every get call it asks each provider for a value and passes the values to the
 * constructor in parameter order. create wraps a set of providers in a new factory.
 * newHomePresenterImpl skips the providers and calls the constructor with values the caller
 * already has.
 */
package com.welvenor.android.disu.home;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Final and stateless apart from its providers, so one factory can build any number of presenters.
 */
public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  /**
   * Providers are kept rather than their values, so the dependencies are looked up only when get
   * is called, not when the factory is made.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<UserLocationsController> userLocationsControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<IntPreference> numberOfUnseenNotificationsPrefProvider;

  private final Provider<BooleanPreference> shouldDisplayRateAppDialogProvider;

  /**
   * This provider and the next one have the same type and differ only by position. Swapping them
   * would still compile but would attach each timestamp to the wrong preference.
   */
  private final Provider<LongPreference> lastRateAppDialogTimestampPrefProvider;

  private final Provider<LongPreference> lastNewAppVersionTimestampPrefProvider;

  private final Provider<ShoppingListController> shoppingListControllerProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  /**
   * Every provider is checked for null and then stored. The assert statements run only when JVM
   * assertions are enabled; otherwise a null provider is accepted here and fails with a
   * NullPointerException on the first get.
   */
  public HomePresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserController> userControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<IntPreference> numberOfUnseenNotificationsPrefProvider,
      Provider<BooleanPreference> shouldDisplayRateAppDialogProvider,
      Provider<LongPreference> lastRateAppDialogTimestampPrefProvider,
      Provider<LongPreference> lastNewAppVersionTimestampPrefProvider,
      Provider<ShoppingListController> shoppingListControllerProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert userLocationsControllerProvider != null;
    this.userLocationsControllerProvider = userLocationsControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
    assert numberOfUnseenNotificationsPrefProvider != null;
    this.numberOfUnseenNotificationsPrefProvider = numberOfUnseenNotificationsPrefProvider;
    assert shouldDisplayRateAppDialogProvider != null;
    this.shouldDisplayRateAppDialogProvider = shouldDisplayRateAppDialogProvider;
    assert lastRateAppDialogTimestampPrefProvider != null;
    this.lastRateAppDialogTimestampPrefProvider = lastRateAppDialogTimestampPrefProvider;
    assert lastNewAppVersionTimestampPrefProvider != null;
    this.lastNewAppVersionTimestampPrefProvider = lastNewAppVersionTimestampPrefProvider;
    assert shoppingListControllerProvider != null;
    this.shoppingListControllerProvider = shoppingListControllerProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  /**
   * Creates a new presenter on each call; any sharing of the dependencies themselves is left to
   * the providers.
   */
  @Override
  public HomePresenterImpl get() {
    // The arguments must follow the constructor's parameter order exactly, including the three
    // preferences that are told apart only by their qualifiers.
    return new HomePresenterImpl(
        dataRepositoryProvider.get(),
        trackerProvider.get(),
        locationControllerProvider.get(),
        userLocationsControllerProvider.get(),
        eventBusProvider.get(),
        userControllerProvider.get(),
        tutorialControllerProvider.get(),
        numberOfUnseenNotificationsPrefProvider.get(),
        shouldDisplayRateAppDialogProvider.get(),
        lastRateAppDialogTimestampPrefProvider.get(),
        lastNewAppVersionTimestampPrefProvider.get(),
        shoppingListControllerProvider.get(),
        formattingHelperProvider.get());
  }

  /**
   * A static entry point that gives the same result as calling the constructor, typed as the
   * Factory interface.
   */
  public static Factory<HomePresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserLocationsController> userLocationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserController> userControllerProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<IntPreference> numberOfUnseenNotificationsPrefProvider,
      Provider<BooleanPreference> shouldDisplayRateAppDialogProvider,
      Provider<LongPreference> lastRateAppDialogTimestampPrefProvider,
      Provider<LongPreference> lastNewAppVersionTimestampPrefProvider,
      Provider<ShoppingListController> shoppingListControllerProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    return new HomePresenterImpl_Factory(
        dataRepositoryProvider,
        trackerProvider,
        locationControllerProvider,
        userLocationsControllerProvider,
        eventBusProvider,
        userControllerProvider,
        tutorialControllerProvider,
        numberOfUnseenNotificationsPrefProvider,
        shouldDisplayRateAppDialogProvider,
        lastRateAppDialogTimestampPrefProvider,
        lastNewAppVersionTimestampPrefProvider,
        shoppingListControllerProvider,
        formattingHelperProvider);
  }

  /**
   * Builds a presenter from values the caller already has. Unlike the constructor above, it
   * asserts nothing about its arguments.
   */
  public static HomePresenterImpl newHomePresenterImpl(
      DataRepository dataRepository,
      Tracker tracker,
      LocationController locationController,
      UserLocationsController userLocationsController,
      EventBus eventBus,
      UserController userController,
      TutorialController tutorialController,
      IntPreference numberOfUnseenNotificationsPref,
      BooleanPreference shouldDisplayRateAppDialog,
      LongPreference lastRateAppDialogTimestampPref,
      LongPreference lastNewAppVersionTimestampPref,
      ShoppingListController shoppingListController,
      FormattingHelper formattingHelper) {
    // Passes the values through in constructor order, with the same position rule for the two
    // LongPreference arguments as in get.
    return new HomePresenterImpl(
        dataRepository,
        tracker,
        locationController,
        userLocationsController,
        eventBus,
        userController,
        tutorialController,
        numberOfUnseenNotificationsPref,
        shouldDisplayRateAppDialog,
        lastRateAppDialogTimestampPref,
        lastNewAppVersionTimestampPref,
        shoppingListController,
        formattingHelper);
  }
}
