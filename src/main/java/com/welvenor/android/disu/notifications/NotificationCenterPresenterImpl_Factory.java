/*
 * Dagger factory that builds a new NotificationCenterPresenterImpl on every get call, taking each
 * of the six dependencies from its Provider at that moment. The constructor only stores the
 * providers. create is a static shortcut to the constructor, and
 * newNotificationCenterPresenterImpl builds the presenter straight from ready instances, with no
 * providers involved.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tutorial.TutorialController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterPresenterImpl_Factory implements Factory<NotificationCenterPresenterImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<TutorialController> tutorialControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SubscriptionsController> subscriptionsControllerProvider;

  /**
   * Only the type is visible here; which IntPreference is meant is fixed by the qualifier on the
   * presenter's constructor parameter.
   */
  private final Provider<IntPreference> unseenNotificationsPreferenceProvider;

  private final Provider<LocaleController> localeControllerProvider;

  public NotificationCenterPresenterImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<IntPreference> unseenNotificationsPreferenceProvider,
      Provider<LocaleController> localeControllerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and get throws NullPointerException when it calls that provider.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert tutorialControllerProvider != null;
    this.tutorialControllerProvider = tutorialControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert subscriptionsControllerProvider != null;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    assert unseenNotificationsPreferenceProvider != null;
    this.unseenNotificationsPreferenceProvider = unseenNotificationsPreferenceProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
  }

  @Override
  public NotificationCenterPresenterImpl get() {  
    // Arguments are passed in the order of the presenter constructor's parameters, so the two must
    // change together.
    return new NotificationCenterPresenterImpl(
        dataRepositoryProvider.get(),
        tutorialControllerProvider.get(),
        trackerProvider.get(),
        subscriptionsControllerProvider.get(),
        unseenNotificationsPreferenceProvider.get(),
        localeControllerProvider.get());
  }

  /**
   * Returns the plain Factory interface, so callers see only get.
   */
  public static Factory<NotificationCenterPresenterImpl> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<TutorialController> tutorialControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<IntPreference> unseenNotificationsPreferenceProvider,
      Provider<LocaleController> localeControllerProvider) {  
    return new NotificationCenterPresenterImpl_Factory(
        dataRepositoryProvider, 
        tutorialControllerProvider, 
        trackerProvider, 
        subscriptionsControllerProvider, 
        unseenNotificationsPreferenceProvider, 
        localeControllerProvider);
  }

  /** Proxies {@link NotificationCenterPresenterImpl#NotificationCenterPresenterImpl(DataRepository, TutorialController, Tracker, SubscriptionsController, IntPreference, LocaleController)} */
  public static NotificationCenterPresenterImpl newNotificationCenterPresenterImpl(
      DataRepository dataRepository,
      TutorialController tutorialController,
      Tracker tracker,
      SubscriptionsController subscriptionsController,
      IntPreference unseenNotificationsPreference,
      LocaleController localeController) {  
    return new NotificationCenterPresenterImpl(
        dataRepository,
        tutorialController,
        tracker,
        subscriptionsController,
        unseenNotificationsPreference,
        localeController);
  }
}
