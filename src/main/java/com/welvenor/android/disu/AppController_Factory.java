/*
 * Builds AppController instances for dependency injection. It keeps one provider per constructor
 * argument. On each get, it pulls a value from all six providers and passes them to the
 * constructor in its declared order. The static create method only wraps the constructor and
 * returns the result typed as Factory.
 */
package com.welvenor.android.disu;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.migration.MigrationController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.update.UpdateTutorialController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppController_Factory implements Factory<AppController> {
  private final Provider<UpdateTutorialController> updateTutorialControllerProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<MigrationController> migrationControllerProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<FrameworkInitializer> frameworkInitializerProvider;

  private final Provider<GeofenceController> geofenceControllerProvider;

  public AppController_Factory(
      Provider<UpdateTutorialController> updateTutorialControllerProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<MigrationController> migrationControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<FrameworkInitializer> frameworkInitializerProvider,
      Provider<GeofenceController> geofenceControllerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored here and only fails later, with a NullPointerException inside get.
    assert updateTutorialControllerProvider != null;
    this.updateTutorialControllerProvider = updateTutorialControllerProvider;
    assert syncControllerProvider != null;
    this.syncControllerProvider = syncControllerProvider;
    assert migrationControllerProvider != null;
    this.migrationControllerProvider = migrationControllerProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert frameworkInitializerProvider != null;
    this.frameworkInitializerProvider = frameworkInitializerProvider;
    assert geofenceControllerProvider != null;
    this.geofenceControllerProvider = geofenceControllerProvider;
  }

  @Override
  public AppController get() {
    // Every call builds a new AppController and calls get once on each provider. Whether the
    // dependencies are shared instances depends on the providers passed in. The arguments follow
    // the constructor's parameter order, and because all six types differ, a mismatch would fail
    // to compile.
    return new AppController(
        updateTutorialControllerProvider.get(),
    				syncControllerProvider.get(),
    				migrationControllerProvider.get(),
    				localeControllerProvider.get(),
    				frameworkInitializerProvider.get(),
    				geofenceControllerProvider.get()
    );
  }

  /**
   * Adds no caching or checks of its own, so each get on the returned factory still creates a
   * fresh AppController.
   */
  public static Factory<AppController> create(
      Provider<UpdateTutorialController> updateTutorialControllerProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<MigrationController> migrationControllerProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<FrameworkInitializer> frameworkInitializerProvider,
      Provider<GeofenceController> geofenceControllerProvider) {
    return new AppController_Factory(updateTutorialControllerProvider,
        syncControllerProvider,
        migrationControllerProvider,
        localeControllerProvider,
        frameworkInitializerProvider,
        geofenceControllerProvider);
  }
}
