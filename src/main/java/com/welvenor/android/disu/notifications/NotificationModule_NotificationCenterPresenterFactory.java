/*
 * Dagger factory for the NotificationCenterPresenter binding. Each get asks the implementation
 * provider for a NotificationCenterPresenterImpl and passes it through NotificationModule, whose
 * method returns it unchanged. A null result makes get throw with the given message, because the
 * provides method isn't marked nullable.
 */
package com.welvenor.android.disu.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationCenterPresenterFactory implements Factory<NotificationCenterPresenter> {
  private final NotificationModule module;

  private final Provider<NotificationCenterPresenterImpl> implementationProvider;

  public NotificationModule_NotificationCenterPresenterFactory(NotificationModule module, Provider<NotificationCenterPresenterImpl> implementationProvider) {  
    // These asserts act only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert implementationProvider != null;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public NotificationCenterPresenter get() {  
    return Preconditions.checkNotNull(
        module.notificationCenterPresenter(implementationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCenterPresenter> create(NotificationModule module, Provider<NotificationCenterPresenterImpl> implementationProvider) {  
    return new NotificationModule_NotificationCenterPresenterFactory(module, implementationProvider);
  }

  /**
   * The implementation comes in as Object and is cast, so a value of any other type fails with
   * ClassCastException.
   */
  public static NotificationCenterPresenter proxyNotificationCenterPresenter(NotificationModule instance, Object implementation) {  
    return instance.notificationCenterPresenter((NotificationCenterPresenterImpl) implementation);
  }
}
