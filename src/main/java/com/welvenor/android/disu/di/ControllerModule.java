/*
 * A Dagger module whose two provider methods build GeofenceController and ApiVersionController
 * from injected dependencies. The qualifier annotations pick which IntPreference and
 * LongPreference instances are passed in. Context must be the one qualified as ApplicationContext.
 * @PerApplication makes Dagger keep one instance of each result per component of that scope.
 */
package com.welvenor.android.disu.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.GeofenceSyncDistance;
import com.welvenor.android.disu.di.qualifiers.LastSeenDeprecatedApiDialogTimestampPref;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.Provides;

/**
 * This dagger module helps clients inject controller instances.
 */
@dagger.Module
final class ControllerModule {
  /**
   * The arguments are passed to the GeofenceController constructor in declaration order. The
   * factory that calls this method supplies them in the same order, so keep both in step when
   * adding a parameter.
   */
  @PerApplication
  @Provides
  GeofenceController geofenceController(@ApplicationContext Context context,
                                        DataRepository dataRepository, LocationController locationController, SharedPreferences preferences,
                                        Gson gson, Tracker tracker, @GeofenceSyncDistance IntPreference intPreference) {
    return new GeofenceController(context, dataRepository, locationController, preferences, gson, tracker, intPreference);
  }

  /**
   * The LongPreference received here is the timestamp of when the deprecated-API dialog was last
   * seen, selected by its qualifier.
   */
  @PerApplication
  @Provides
  ApiVersionController apiVersionController(DataRepository dataRepository, @LastSeenDeprecatedApiDialogTimestampPref LongPreference deprecatedDialogLastSeenTimestamp) {
    return new ApiVersionController(dataRepository, deprecatedDialogLastSeenTimestamp);
  }
}
