/*
 * Builds OfferPresenterImpl instances for dependency injection. Each get() pulls a value from
 * every provider, passes them to the presenter's constructor in parameter order, then runs the
 * members injector on the new instance and returns it. Whether the collaborators are shared
 * between presenters depends on each provider's scope, not on this class.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.shoppinglist.ShoppingListController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfferPresenterImpl_Factory implements Factory<OfferPresenterImpl> {
  private final MembersInjector<OfferPresenterImpl> offerPresenterImplMembersInjector;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<LocationController> locationControllerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BooleanPreference> shouldPromptCalendarAddConfirmationPrefProvider;
  private final Provider<ShoppingListController> shoppingListControllerProvider;
  private final Provider<LocaleController> localeControllerProvider;

  public OfferPresenterImpl_Factory(
      MembersInjector<OfferPresenterImpl> offerPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<BooleanPreference> shouldPromptCalendarAddConfirmationPrefProvider,
      Provider<ShoppingListController> shoppingListControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert offerPresenterImplMembersInjector != null;
    this.offerPresenterImplMembersInjector = offerPresenterImplMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert shouldPromptCalendarAddConfirmationPrefProvider != null;
    this.shouldPromptCalendarAddConfirmationPrefProvider =
        shouldPromptCalendarAddConfirmationPrefProvider;
    assert shoppingListControllerProvider != null;
    this.shoppingListControllerProvider = shoppingListControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  /**
   * A new presenter is built on every call, and each provider is asked again each time.
   */
  @Override
  public OfferPresenterImpl get() {
    // injectMembers returns the same instance it was given, after member injection.
    return MembersInjectors.injectMembers(
        offerPresenterImplMembersInjector,
        new OfferPresenterImpl(
            dataRepositoryProvider.get(),
            userControllerProvider.get(),
            locationControllerProvider.get(),
            trackerProvider.get(),
            shouldPromptCalendarAddConfirmationPrefProvider.get(),
            shoppingListControllerProvider.get(),
            localeControllerProvider.get()));
  }

  /**
   * Static entry point that just calls the constructor and returns the result typed as a Factory.
   */
  public static Factory<OfferPresenterImpl> create(
      MembersInjector<OfferPresenterImpl> offerPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<BooleanPreference> shouldPromptCalendarAddConfirmationPrefProvider,
      Provider<ShoppingListController> shoppingListControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new OfferPresenterImpl_Factory(
        offerPresenterImplMembersInjector,
        dataRepositoryProvider,
        userControllerProvider,
        locationControllerProvider,
        trackerProvider,
        shouldPromptCalendarAddConfirmationPrefProvider,
        shoppingListControllerProvider,
        localeControllerProvider);
  }
}
