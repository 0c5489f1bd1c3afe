/*
 * Sets the numberOfUnseenNotificationsPreference field of an FcmListenerService from a Provider of
 * IntPreference. It works either through an injector instance or through a static helper for that
 * single field. A fresh get() is made for every injection.
 */
package com.welvenor.android.disu.fcm;

import com.welvenor.android.disu.core.prefs.IntPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmListenerService_MembersInjector
    implements MembersInjector<FcmListenerService> {
  private final Provider<IntPreference> numberOfUnseenNotificationsPreferenceProvider;

  public FcmListenerService_MembersInjector(
      Provider<IntPreference> numberOfUnseenNotificationsPreferenceProvider) {
    // This null check runs only when Java assertions are enabled; with assertions off, a null
    // provider fails only at injection.
    assert numberOfUnseenNotificationsPreferenceProvider != null;
    this.numberOfUnseenNotificationsPreferenceProvider =
        numberOfUnseenNotificationsPreferenceProvider;
  }

  public static MembersInjector<FcmListenerService> create(
      Provider<IntPreference> numberOfUnseenNotificationsPreferenceProvider) {
    return new FcmListenerService_MembersInjector(numberOfUnseenNotificationsPreferenceProvider);
  }

  @Override
  public void injectMembers(FcmListenerService instance) {
    // A null instance fails at once with a NullPointerException rather than being silently
    // ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.numberOfUnseenNotificationsPreference =
        numberOfUnseenNotificationsPreferenceProvider.get();
  }

  public static void injectNumberOfUnseenNotificationsPreference(
      FcmListenerService instance,
      Provider<IntPreference> numberOfUnseenNotificationsPreferenceProvider) {
    // The static helper skips the null check, so a null instance fails here on the field write.
    instance.numberOfUnseenNotificationsPreference =
        numberOfUnseenNotificationsPreferenceProvider.get();
  }
}
