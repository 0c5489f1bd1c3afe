/*
 * Builds a LocaleController for Dagger by pulling a StringPreference and Resources from their
 * providers each time get is called, so every call yields a new instance. create is the static
 * entry point that wraps the two providers.
 */
package com.welvenor.android.disu.core;

import android.content.res.Resources;

import com.welvenor.android.disu.core.prefs.StringPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleController_Factory implements Factory<LocaleController> {
  private final Provider<StringPreference> localeLanguagePrefProvider;

  private final Provider<Resources> resourcesProvider;

  public LocaleController_Factory(
      Provider<StringPreference> localeLanguagePrefProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert localeLanguagePrefProvider != null;
    this.localeLanguagePrefProvider = localeLanguagePrefProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LocaleController get() {
    return new LocaleController(localeLanguagePrefProvider.get(), resourcesProvider.get());
  }

  public static Factory<LocaleController> create(
      Provider<StringPreference> localeLanguagePrefProvider,
      Provider<Resources> resourcesProvider) {
    return new LocaleController_Factory(localeLanguagePrefProvider, resourcesProvider);
  }
}
