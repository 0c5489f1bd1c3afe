/*
 * Dagger factory for the NotificationResolvingPresenter binding. Each get asks the implementation
 * provider for a NotificationResolvingPresenterImpl and passes it through NotificationModule,
 * whose method returns it unchanged. If the result is null, get throws with the given message,
 * because the provides method isn't marked nullable.
 */
package com.welvenor.android.disu.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationResolvingPresenterFactory implements Factory<NotificationResolvingPresenter> {
  private final NotificationModule module;

  private final Provider<NotificationResolvingPresenterImpl> implementationProvider;

  public NotificationModule_NotificationResolvingPresenterFactory(NotificationModule module, Provider<NotificationResolvingPresenterImpl> implementationProvider) {  
    // These asserts act only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert implementationProvider != null;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public NotificationResolvingPresenter get() {  
    return Preconditions.checkNotNull(
        module.notificationResolvingPresenter(implementationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationResolvingPresenter> create(NotificationModule module, Provider<NotificationResolvingPresenterImpl> implementationProvider) {  
    return new NotificationModule_NotificationResolvingPresenterFactory(module, implementationProvider);
  }

  /**
   * The implementation comes in as Object and is cast, so a value of any other type fails with
   * ClassCastException.
   */
  public static NotificationResolvingPresenter proxyNotificationResolvingPresenter(NotificationModule instance, Object implementation) {  
    return instance.notificationResolvingPresenter((NotificationResolvingPresenterImpl) implementation);
  }
}
