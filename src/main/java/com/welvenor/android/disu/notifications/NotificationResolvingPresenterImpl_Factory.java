/*
 * Dagger factory for the notification resolving presenter. Each get() pulls one value from each of
 * the four providers and calls the constructor, so every call yields a new presenter. The static
 * create builds the factory from providers. newNotificationResolvingPresenterImpl calls the
 * constructor directly with ready instances.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationResolvingPresenterImpl_Factory implements Factory<NotificationResolvingPresenterImpl> {
  private final Provider<AuthSessionController> authSessionControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Supplies the value the presenter's constructor receives as its unseen-notifications
   * preference.
   */
  private final Provider<IntPreference> unseenNotificationsPreferenceProvider;

  public NotificationResolvingPresenterImpl_Factory(Provider<AuthSessionController> authSessionControllerProvider, Provider<Tracker> trackerProvider, Provider<DataRepository> dataRepositoryProvider, Provider<IntPreference> unseenNotificationsPreferenceProvider) {  
    // These asserts check for null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored silently.
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert unseenNotificationsPreferenceProvider != null;
    this.unseenNotificationsPreferenceProvider = unseenNotificationsPreferenceProvider;
  }

  @Override
  public NotificationResolvingPresenterImpl get() {  
    // Arguments follow the constructor's parameter order; providers are read on every call rather
    // than once.
    return new NotificationResolvingPresenterImpl(authSessionControllerProvider.get(), trackerProvider.get(), dataRepositoryProvider.get(), unseenNotificationsPreferenceProvider.get());
  }

  public static Factory<NotificationResolvingPresenterImpl> create(Provider<AuthSessionController> authSessionControllerProvider, Provider<Tracker> trackerProvider, Provider<DataRepository> dataRepositoryProvider, Provider<IntPreference> unseenNotificationsPreferenceProvider) {  
    return new NotificationResolvingPresenterImpl_Factory(authSessionControllerProvider, trackerProvider, dataRepositoryProvider, unseenNotificationsPreferenceProvider);
  }

  /** Proxies {@link NotificationResolvingPresenterImpl#NotificationResolvingPresenterImpl} */
  public static NotificationResolvingPresenterImpl newNotificationResolvingPresenterImpl(AuthSessionController authSessionController, Tracker tracker, DataRepository dataRepository, IntPreference unseenNotificationsPreference) {  
    return new NotificationResolvingPresenterImpl(authSessionController, tracker, dataRepository, unseenNotificationsPreference);
  }
}
