/*
 * Maps a geofences resource that describes a circular region by latitude, longitude and radius,
 * plus timing values, a transition type code and a related facility. Unknown attributes are
 * ignored.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("geofences")
public class GeofenceResource extends BaseResource {

    /**
     * Static, so Jackson skips these fields; they give names to the int codes 1, 2 and 3.
     */
    public static int TRANSITION_TYPE_DWELL = 1;
    public static int TRANSITION_TYPE_ENTER = 2;
    public static int TRANSITION_TYPE_EXIT = 3;

    @JsonProperty("name")
    public String name;

    @JsonProperty("latitude")
    public double latitude;

    @JsonProperty("longitude")
    public double longitude;

    @JsonProperty("radius")
    public float radius;

    /**
     * Boxed Long, so an absent duration stays null, unlike the int timing fields below, which read
     * as 0.
     */
    @JsonProperty("duration_ms")
    public Long durationMs;

    @JsonProperty("transition_type")
    public int transitionType;

    @JsonProperty("notification_responsiveness_ms")
    public int notificationResponsivenessMs;

    @JsonProperty("loitering_delay_ms")
    public int loiteringDelayMs;

    /**
     * Typed as BaseResource, so this class does not fix which resource kind the facility is.
     */
    @Relationship("facility")
    public BaseResource facility;

    @Override
    public String getType() {
        return "geofences";
    }
}
