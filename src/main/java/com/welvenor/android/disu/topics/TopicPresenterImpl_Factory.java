/*
 * Builds a TopicPresenterImpl for each get call: it pulls the repository, tracker, location and
 * locale dependencies from their providers, constructs the presenter with them and then runs the
 * members injector on the new instance. The static create method is a plain shortcut to the
 * constructor with the same arguments.
 */
package com.welvenor.android.disu.topics;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicPresenterImpl_Factory implements Factory<TopicPresenterImpl> {
  /**
   * Applied after construction, so any field or method injection on the presenter sees a fully
   * built object.
   */
  private final MembersInjector<TopicPresenterImpl> topicPresenterImplMembersInjector;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public TopicPresenterImpl_Factory(
      MembersInjector<TopicPresenterImpl> topicPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside get.
    assert topicPresenterImplMembersInjector != null;
    this.topicPresenterImplMembersInjector = topicPresenterImplMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public TopicPresenterImpl get() {
    // Providers are queried on every call, so whether the presenter shares dependency instances
    // with other objects depends on each provider's scope.
    return MembersInjectors.injectMembers(
        topicPresenterImplMembersInjector,
        new TopicPresenterImpl(
            dataRepositoryProvider.get(),
            trackerProvider.get(),
            locationControllerProvider.get(),
            localeControllerProvider.get()));
  }

  public static Factory<TopicPresenterImpl> create(
      MembersInjector<TopicPresenterImpl> topicPresenterImplMembersInjector,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<LocaleController> localeControllerProvider) {
    return new TopicPresenterImpl_Factory(
        topicPresenterImplMembersInjector,
        dataRepositoryProvider,
        trackerProvider,
        locationControllerProvider,
        localeControllerProvider);
  }
}
