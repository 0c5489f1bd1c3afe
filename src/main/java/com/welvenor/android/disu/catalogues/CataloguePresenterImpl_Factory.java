/*
 * Builds CataloguePresenterImpl instances for dependency injection. Each get() takes one value
 * from each of seven providers and passes them to the presenter constructor in its declared
 * parameter order. It then runs the members injector on the new instance before returning it. The
 * constructor only asserts non-null inputs and stores them, and create is a static shortcut to
 * that constructor.
 */
package com.welvenor.android.disu.catalogues;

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

import org.greenrobot.eventbus.EventBus;

public final class CataloguePresenterImpl_Factory
    implements Factory<CataloguePresenterImpl> {
  /**
   * Applied to each newly built presenter after its constructor runs, so any injectable fields are
   * filled as well.
   */
  private final MembersInjector<CataloguePresenterImpl>
      cataloguePresenterImplMembersInjector;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<SubscriptionsController>
      subscriptionsControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  public CataloguePresenterImpl_Factory(
      MembersInjector<CataloguePresenterImpl>
          cataloguePresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get() dereferences it.
    assert cataloguePresenterImplMembersInjector != null;
    this.cataloguePresenterImplMembersInjector =
        cataloguePresenterImplMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert subscriptionsControllerProvider != null;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
  }

  /**
   * Every call queries the providers again, so whether dependencies are shared between presenters
   * depends on how each provider is bound. The argument order must match the presenter
   * constructor's parameter order.
   */
  @Override
  public CataloguePresenterImpl get() {
    return MembersInjectors.injectMembers(
        cataloguePresenterImplMembersInjector,
        new CataloguePresenterImpl(
            dataRepositoryProvider.get(),
            locationControllerProvider.get(),
            subscriptionsControllerProvider.get(),
            trackerProvider.get(),
            eventBusProvider.get(),
            localeControllerProvider.get(),
            tutorialControllerProvider.get()));
  }

  /**
   * Takes the same parameters as the constructor and returns the instance through the Factory
   * interface.
   */
  public static Factory<CataloguePresenterImpl> create(
      MembersInjector<CataloguePresenterImpl>
          cataloguePresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<TutorialController> tutorialControllerProvider) {
    return new CataloguePresenterImpl_Factory(
        cataloguePresenterImplMembersInjector,
        dataRepositoryProvider,
        locationControllerProvider,
        subscriptionsControllerProvider,
        trackerProvider,
        eventBusProvider,
        localeControllerProvider,
        tutorialControllerProvider);
  }
}
