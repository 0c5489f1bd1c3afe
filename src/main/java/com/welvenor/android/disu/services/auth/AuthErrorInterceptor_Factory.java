/*
 * Creates an AuthErrorInterceptor from the EventBus supplied by its provider, using the class's
 * @Inject constructor.
 */
package com.welvenor.android.disu.services.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class AuthErrorInterceptor_Factory implements Factory<AuthErrorInterceptor> {
  private final Provider<EventBus> eventBusProvider;

  public AuthErrorInterceptor_Factory(Provider<EventBus> eventBusProvider) {
    // Checked only when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AuthErrorInterceptor get() {
    // A new interceptor is made per call with no caching here; each posts to whatever EventBus the
    // provider returned at that call.
    return new AuthErrorInterceptor(eventBusProvider.get());
  }

  public static Factory<AuthErrorInterceptor> create(Provider<EventBus> eventBusProvider) {
    return new AuthErrorInterceptor_Factory(eventBusProvider);
  }

  /** Proxies {@link AuthErrorInterceptor#AuthErrorInterceptor(EventBus)}. */
  public static AuthErrorInterceptor newAuthErrorInterceptor(EventBus eventBus) {
    return new AuthErrorInterceptor(eventBus);
  }
}
