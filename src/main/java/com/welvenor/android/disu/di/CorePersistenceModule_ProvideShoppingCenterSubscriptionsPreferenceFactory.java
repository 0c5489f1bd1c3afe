/*
 * Builds the StringPreference for shopping-center subscriptions. On each get() it obtains
 * SharedPreferences from the provider and delegates to
 * CorePersistenceModule.provideShoppingCenterSubscriptionsPreference. The module and the provider
 * are captured in the constructor, and create() only wraps that constructor.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShoppingCenterSubscriptionsPreferenceFactory
        implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  /**
   * SharedPreferences source, asked for its value on every get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShoppingCenterSubscriptionsPreferenceFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Each call goes through the module again, and a null result raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideShoppingCenterSubscriptionsPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideShoppingCenterSubscriptionsPreferenceFactory(
        module, sharedPreferencesProvider);
  }
}
