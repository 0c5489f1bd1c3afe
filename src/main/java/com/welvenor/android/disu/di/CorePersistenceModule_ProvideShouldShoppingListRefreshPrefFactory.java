/*
 * Provides the BooleanPreference tied to shopping list refresh. Each get() takes SharedPreferences
 * from the provider, asks CorePersistenceModule for the preference and rejects a null result. The
 * static proxy reaches the same module method with a SharedPreferences supplied by the caller and
 * does no null check.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldShoppingListRefreshPrefFactory
        implements Factory<BooleanPreference> {
  /**
   * The module whose provideShouldShoppingListRefreshPref builds every value this factory returns.
   */
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldShoppingListRefreshPrefFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // This is checked only when assertions are enabled; with them off, a null here surfaces as
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return Preconditions.checkNotNull(
        module.provideShouldShoppingListRefreshPref(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each call makes a separate factory that holds the same two references.
    return new CorePersistenceModule_ProvideShouldShoppingListRefreshPrefFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShouldShoppingListRefreshPref} */
  public static BooleanPreference proxyProvideShouldShoppingListRefreshPref(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    return instance.provideShouldShoppingListRefreshPref(sharedPreferences);
  }
}
