/*
 * Supplies the StringPreference qualified @SubscribedCompanyCategoryInfosPreference, key
 * subscribed_company_category_infos with fallback "[]". get() obtains SharedPreferences from the
 * stored provider, passes it to the module method and turns a null result into an exception.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePersistenceModule_ProvideCompanyCategorySubscriptionsPreferenceFactory implements Factory<StringPreference> {
  private final CorePersistenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Both arguments are kept for every later get(). The asserts guard against null only when
   * assertions are switched on; otherwise a null shows up at the first get().
   */
  public CorePersistenceModule_ProvideCompanyCategorySubscriptionsPreferenceFactory(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The provider is consulted on every call and the module builds a new wrapper each time, because
   * this factory caches nothing. A null return makes checkNotNull throw NullPointerException with
   * the message below.
   */
  @Override
  public StringPreference get() {  
    return Preconditions.checkNotNull(
        module.provideCompanyCategorySubscriptionsPreference(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(CorePersistenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CorePersistenceModule_ProvideCompanyCategorySubscriptionsPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link CorePersistenceModule#provideCompanyCategorySubscriptionsPreference(SharedPreferences)}. */
  public static StringPreference proxyProvideCompanyCategorySubscriptionsPreference(CorePersistenceModule instance, SharedPreferences sharedPreferences) {  
    // Direct call to the module method with a caller-supplied SharedPreferences; no provider
    // lookup and no null check happen here.
    return instance.provideCompanyCategorySubscriptionsPreference(sharedPreferences);
  }
}
