/*
 * Supplies the BooleanPreference about showing the unsubscribe dialog. get() resolves
 * SharedPreferences through the provider, passes it to CorePersistenceModule and checks that the
 * returned preference is not null. create() builds a factory from the two inputs, and the static
 * proxy invokes the module method without that check.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideShouldShowUnsubscribeDialogFactory
        implements Factory<BooleanPreference> {
  /**
   * Held for the factory's whole lifetime and used on every get() call.
   */
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CorePersistenceModule_ProvideShouldShowUnsubscribeDialogFactory(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Returns whatever the module builds on this call; a null ends in NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShouldShowUnsubscribeDialog(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      CorePersistenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Instances are not shared: every create() call allocates a new factory.
    return new CorePersistenceModule_ProvideShouldShowUnsubscribeDialogFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideShouldShowUnsubscribeDialog} */
  public static BooleanPreference proxyProvideShouldShowUnsubscribeDialog(
      CorePersistenceModule instance,
      SharedPreferences sharedPreferences) {
    return instance.provideShouldShowUnsubscribeDialog(sharedPreferences);
  }
}
