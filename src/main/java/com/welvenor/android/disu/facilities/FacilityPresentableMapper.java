/*
 * Converts a Facility model into a FacilityPresentable for display. Working-status text and colour
 * are resolved with the application context. The distance is formatted from the location and
 * locale current at the time of mapping. The collaborators arrive through constructor injection
 * and are only read, never changed.
 */
package com.welvenor.android.disu.facilities;

import android.content.Context;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationUtils;

import javax.inject.Inject;

/**
 * Scoped to the application, so a component holding this scope supplies one shared mapper.
 */
@PerApplication
public class FacilityPresentableMapper {

    private final Context context;
    private final LocaleController localeController;
    private final LocationController locationController;
    private final LocationUtils locationUtils;

    @Inject
    public FacilityPresentableMapper(@ApplicationContext Context context,
                                     LocaleController localeController,
                                     LocationController locationController,
                                     LocationUtils locationUtils) {
        this.context = context;
        this.localeController = localeController;
        this.locationController = locationController;
        this.locationUtils = locationUtils;
    }

    /**
     * Location and locale are read during this call, so the distance stays fixed in the result
     * until the facility is mapped again.
     */
    public FacilityPresentable map(Facility facility) {
        return new FacilityPresentable.Builder()
                .title(facility.getName())
                .leadImageUrl(facility.getLogo().getThumbnail())
                .distance(formatDistance(facility))
                .workingStatusText(facility.getWorkingStatusMessage(context))
                .workingStatusColor(facility.getWorkingStatusColor(context))
                .itemType(facility.getType())
                .build();
    }

    /**
     * Combines the controller's current location, which may be absent, with the facility's
     * coordinates and the current locale to build the distance text.
     */
    private String formatDistance(Facility facility) {
        return locationUtils.calculateDistanceFromCurrentLocationAsString(locationController.getLocation(),
                facility.getLatitude(), facility.getLongitude(), localeController.getLocale());
    }
}
