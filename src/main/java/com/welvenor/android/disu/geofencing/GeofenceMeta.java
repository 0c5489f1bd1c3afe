/*
 * Jackson-bound meta block carrying the server's geofence refresh distance, ignoring any unknown
 * JSON keys.
 */
package com.welvenor.android.disu.geofencing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeofenceMeta {

    @JsonProperty("geofence_refresh_distance")
    public int syncDistance;

}
