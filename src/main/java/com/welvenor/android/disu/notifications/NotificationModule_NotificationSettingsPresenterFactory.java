/*
 * Dagger factory for the NotificationSettingsPresenter binding. Each get asks the implementation
 * provider for a NotificationSettingsPresenterImpl and passes it through NotificationModule, whose
 * method returns it unchanged. If the result is null, get throws with the given message, since the
 * provides method isn't marked nullable.
 */
package com.welvenor.android.disu.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationSettingsPresenterFactory implements Factory<NotificationSettingsPresenter> {
  private final NotificationModule module;

  private final Provider<NotificationSettingsPresenterImpl> implementationProvider;

  public NotificationModule_NotificationSettingsPresenterFactory(NotificationModule module, Provider<NotificationSettingsPresenterImpl> implementationProvider) {  
    // These asserts act only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert implementationProvider != null;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {  
    return Preconditions.checkNotNull(
        module.notificationSettingsPresenter(implementationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationSettingsPresenter> create(NotificationModule module, Provider<NotificationSettingsPresenterImpl> implementationProvider) {  
    return new NotificationModule_NotificationSettingsPresenterFactory(module, implementationProvider);
  }

  /**
   * The implementation comes in as Object and is cast, so a value of any other type fails with
   * ClassCastException.
   */
  public static NotificationSettingsPresenter proxyNotificationSettingsPresenter(NotificationModule instance, Object implementation) {  
    return instance.notificationSettingsPresenter((NotificationSettingsPresenterImpl) implementation);
  }
}
