/*
 * Builds ShoppingCenterPresenterImpl for Dagger. It keeps one Provider for each constructor
 * dependency plus a MembersInjector. Each get() asks every provider for an instance, passes those
 * to the constructor in its parameter order, runs the members injector on the new presenter and
 * returns it. create is a static shortcut to the constructor. Whether the dependencies are new or
 * shared instances depends on how their providers are bound.
 */
package com.welvenor.android.disu.shoppingcenters;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingCenterPresenterImpl_Factory implements Factory<ShoppingCenterPresenterImpl> {
  private final MembersInjector<ShoppingCenterPresenterImpl> shoppingCenterPresenterImplMembersInjector;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SubscriptionsController> subscriptionsControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  public ShoppingCenterPresenterImpl_Factory(
      MembersInjector<ShoppingCenterPresenterImpl> shoppingCenterPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    // These asserts check only when assertions are enabled. Without them, a null provider is
    // stored and get() would then throw a NullPointerException when it calls it.
    assert shoppingCenterPresenterImplMembersInjector != null;
    this.shoppingCenterPresenterImplMembersInjector = shoppingCenterPresenterImplMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert subscriptionsControllerProvider != null;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
  }

  /**
   * Each call builds a new presenter. The arguments follow the constructor's order, with tracker
   * before subscriptionsController, which differs from the field order in the presenter.
   */
  @Override
  public ShoppingCenterPresenterImpl get() {
    return MembersInjectors.injectMembers(
        shoppingCenterPresenterImplMembersInjector,
        new ShoppingCenterPresenterImpl(
            dataRepositoryProvider.get(),
            locationControllerProvider.get(),
            trackerProvider.get(),
            subscriptionsControllerProvider.get(),
            localeControllerProvider.get(),
            tutorialControllerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and just forwards them,
   * returning the factory as a Factory.
   */
  public static Factory<ShoppingCenterPresenterImpl> create(
      MembersInjector<ShoppingCenterPresenterImpl> shoppingCenterPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    return new ShoppingCenterPresenterImpl_Factory(
        shoppingCenterPresenterImplMembersInjector,
        dataRepositoryProvider,
        locationControllerProvider,
        trackerProvider,
        subscriptionsControllerProvider,
        localeControllerProvider,
        tutorialControllerProvider);
  }
}
