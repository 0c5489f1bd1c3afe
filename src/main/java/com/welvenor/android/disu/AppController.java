/*
 * Runs the app-wide startup sequence. One application-scoped object holds six injected
 * collaborators. When onApplicationCreated is called, it first runs the framework initializer and
 * then notifies the migration, update tutorial, sync, locale and geofence controllers in that
 * fixed order. Nothing is stored or returned beyond the references; all real work happens inside
 * the collaborators.
 */
package com.welvenor.android.disu;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.migration.MigrationController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.update.UpdateTutorialController;

import javax.inject.Inject;

@PerApplication
public final class AppController {
    private final UpdateTutorialController updateTutorialController;
    private final SyncController syncController;
    private final MigrationController migrationController;
    private final LocaleController localeController;
    private final FrameworkInitializer frameworkInitializer;
    private final GeofenceController geofenceController;

    @Inject
    public AppController(UpdateTutorialController updateTutorialController,
                         SyncController syncController,
                         MigrationController migrationController,
                         LocaleController localeController,
                         FrameworkInitializer frameworkInitializer,
                         GeofenceController geofenceController) {
        this.updateTutorialController = updateTutorialController;
        this.syncController = syncController;
        this.migrationController = migrationController;
        this.localeController = localeController;
        this.frameworkInitializer = frameworkInitializer;
        this.geofenceController = geofenceController;
    }

    /**
     * Nothing here guards against a second call, so calling it twice would repeat every step,
     * including the framework initialization.
     */
    public void onApplicationCreated() {
        // Runs before any controller. With the production initializer bound, crash reporting,
        // logging trees, fonts and Joda-Time are therefore ready before the controllers start.
        frameworkInitializer.init();
        migrationController.onApplicationCreated();
        updateTutorialController.onApplicationCreated();
        syncController.onApplicationCreated();
        localeController.onApplicationCreated();
        geofenceController.onApplicationCreated();
    }
}
