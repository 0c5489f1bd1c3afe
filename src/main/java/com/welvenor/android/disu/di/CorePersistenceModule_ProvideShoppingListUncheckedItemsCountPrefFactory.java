/*
 * Exposes an IntPreference for the count of unchecked shopping-list items. Each get() resolves
 * SharedPreferences from its provider and passes them to
 * CorePersistenceModule.provideShoppingListUncheckedItemsCountPref. Only the module and the
 * provider are stored, both set at construction.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.IntPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShoppingListUncheckedItemsCountPrefFactory
        implements Factory<IntPreference> {
  private final CorePersistenceModule module;

  /**
   * Provides the SharedPreferences the count is kept in, and is resolved per call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShoppingListUncheckedItemsCountPrefFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IntPreference get() {
    // The module's value is returned unless it is null, which throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideShoppingListUncheckedItemsCountPref(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CorePersistenceModule_ProvideShoppingListUncheckedItemsCountPrefFactory(
        module, sharedPreferencesProvider);
  }
}
