/*
 * Dagger factory that builds NotificationSettingsPresenterImpl. The constructor keeps four
 * providers, and get() pulls one value from each and passes them to the presenter constructor in
 * the same order. create wraps the providers in a new factory, and
 * newNotificationSettingsPresenterImpl builds a presenter directly from ready instances without
 * any provider.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsPresenterImpl_Factory implements Factory<NotificationSettingsPresenterImpl> {
  private final Provider<SubscriptionsController> subscriptionsControllerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<SettingsController> settingsControllerProvider;
  private final Provider<DataRepository> dataRepositoryProvider;

  public NotificationSettingsPresenterImpl_Factory(Provider<SubscriptionsController> subscriptionsControllerProvider, Provider<Tracker> trackerProvider, Provider<SettingsController> settingsControllerProvider, Provider<DataRepository> dataRepositoryProvider) {  
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider
    // surfaces only as an exception on its first use in get().
    assert subscriptionsControllerProvider != null;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override 
  public NotificationSettingsPresenterImpl get() {  
    // No instance is cached here, so each get() call constructs a new presenter from whatever the
    // providers return.
    return new NotificationSettingsPresenterImpl(subscriptionsControllerProvider.get(), trackerProvider.get(), settingsControllerProvider.get(), dataRepositoryProvider.get());
  }

  public static Factory<NotificationSettingsPresenterImpl> create(Provider<SubscriptionsController> subscriptionsControllerProvider, Provider<Tracker> trackerProvider, Provider<SettingsController> settingsControllerProvider, Provider<DataRepository> dataRepositoryProvider) {  
    return new NotificationSettingsPresenterImpl_Factory(subscriptionsControllerProvider, trackerProvider, settingsControllerProvider, dataRepositoryProvider);
  }

  /**
   * Uses the same argument order as the constructor but takes plain instances instead of
   * providers.
   */
  public static NotificationSettingsPresenterImpl newNotificationSettingsPresenterImpl(SubscriptionsController subscriptionsController, Tracker tracker, SettingsController settingsController, DataRepository dataRepository) {  
    return new NotificationSettingsPresenterImpl(subscriptionsController, tracker, settingsController, dataRepository);
  }
}
