/*
 * Dagger factory that builds OEWATracker from three providers, one for each constructor argument.
 */
package com.brivitro.android.tracking;

import android.content.Context;

import com.brivitro.android.feature.Toggles;
import com.brivitro.android.misc.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OEWATracker_Factory implements Factory<OEWATracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Toggles> togglesProvider;

  public OEWATracker_Factory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider, Provider<Toggles> togglesProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public OEWATracker get() {
    // Each call asks every provider afresh and constructs a new tracker, so the toggle check and
    // the possible optIn in the constructor run on every call; this class keeps no instance.
    return newOEWATracker(contextProvider.get(), settingsProvider.get(), togglesProvider.get());
  }

  public static OEWATracker_Factory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider, Provider<Toggles> togglesProvider) {
    return new OEWATracker_Factory(contextProvider, settingsProvider, togglesProvider);
  }

  /**
   * Static path for constructing a tracker directly from ready values, without providers.
   */
  public static OEWATracker newOEWATracker(Context context, Settings settings, Toggles toggles) {
    return new OEWATracker(context, settings, toggles);
  }
}
