/*
 * Creates an AuthSessionController by fetching the token preference, token API service, EventBus,
 * API key and API secret from five providers and passing them to the @Inject constructor. No
 * instance is kept, so each get() yields a separate controller with its own in-progress flags. A
 * single session holder relies on the scoping applied around this factory.
 */
package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.core.prefs.StringPreference;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class AuthSessionController_Factory implements Factory<AuthSessionController> {
  private final Provider<StringPreference> tokenPreferenceProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The key and secret providers have the same type, so only their position tells them apart;
   * swapping them still compiles but passes the secret as the key.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> apiSecretProvider;

  public AuthSessionController_Factory(Provider<StringPreference> tokenPreferenceProvider, Provider<AuthApiService> authApiServiceProvider, Provider<EventBus> eventBusProvider, Provider<String> apiKeyProvider, Provider<String> apiSecretProvider) {
    assert tokenPreferenceProvider != null;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    assert authApiServiceProvider != null;
    this.authApiServiceProvider = authApiServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert apiSecretProvider != null;
    this.apiSecretProvider = apiSecretProvider;
  }

  @Override
  public AuthSessionController get() {
    // Providers are called in constructor order; a provider that throws leaves the later ones
    // uncalled.
    return new AuthSessionController(tokenPreferenceProvider.get(), authApiServiceProvider.get(), eventBusProvider.get(), apiKeyProvider.get(), apiSecretProvider.get());
  }

  public static Factory<AuthSessionController> create(Provider<StringPreference> tokenPreferenceProvider, Provider<AuthApiService> authApiServiceProvider, Provider<EventBus> eventBusProvider, Provider<String> apiKeyProvider, Provider<String> apiSecretProvider) {
    return new AuthSessionController_Factory(tokenPreferenceProvider, authApiServiceProvider, eventBusProvider, apiKeyProvider, apiSecretProvider);
  }

  /** Proxies {@link AuthSessionController#AuthSessionController(StringPreference, AuthApiService, EventBus, String, String)}. */
  public static AuthSessionController newAuthSessionController(StringPreference tokenPreference, AuthApiService authApiService, EventBus eventBus, String apiKey, String apiSecret) {
    return new AuthSessionController(tokenPreference, authApiService, eventBus, apiKey, apiSecret);
  }
}
