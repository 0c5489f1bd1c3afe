/*
 * Dagger Factory that builds UserController instances from eight injected Providers. The
 * constructor and the static create only store the providers, so no dependency is fetched until
 * get is called. Each call to get fetches every dependency again from its provider and returns a
 * new UserController. Any scoping therefore comes from the providers or the component, not from
 * this class.
 */
package com.welvenor.android.disu.user;

import android.content.res.Resources;

import com.welvenor.android.disu.account.AccountController;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserController_Factory implements Factory<UserController> {
  private final Provider<AccountController> accountControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthSessionController> authSessionControllerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<StringPreference> userInfoPreferenceProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * apiKey and apiSecret share the type Provider<String>, so only their position keeps them apart;
   * swapping the two would still compile.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> apiSecretProvider;

  public UserController_Factory(
      Provider<AccountController> accountControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<StringPreference> userInfoPreferenceProvider,
      Provider<Resources> resourcesProvider,
      Provider<String> apiKeyProvider,
      Provider<String> apiSecretProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and throws later, when get calls it.
    assert accountControllerProvider != null;
    this.accountControllerProvider = accountControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert authSessionControllerProvider != null;
    this.authSessionControllerProvider = authSessionControllerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userInfoPreferenceProvider != null;
    this.userInfoPreferenceProvider = userInfoPreferenceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert apiSecretProvider != null;
    this.apiSecretProvider = apiSecretProvider;
  }

  @Override
  public UserController get() {
    // Arguments are fetched in the order the UserController constructor declares them, with one
    // call to each provider per get.
    return new UserController(
        accountControllerProvider.get(),
        eventBusProvider.get(),
        authSessionControllerProvider.get(),
        dataRepositoryProvider.get(),
        userInfoPreferenceProvider.get(),
        resourcesProvider.get(),
        apiKeyProvider.get(),
        apiSecretProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the factory typed as the Factory interface.
   */
  public static Factory<UserController> create(
      Provider<AccountController> accountControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthSessionController> authSessionControllerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<StringPreference> userInfoPreferenceProvider,
      Provider<Resources> resourcesProvider,
      Provider<String> apiKeyProvider,
      Provider<String> apiSecretProvider) {
    return new UserController_Factory(
        accountControllerProvider,
        eventBusProvider,
        authSessionControllerProvider,
        dataRepositoryProvider,
        userInfoPreferenceProvider,
        resourcesProvider,
        apiKeyProvider,
        apiSecretProvider);
  }
}
