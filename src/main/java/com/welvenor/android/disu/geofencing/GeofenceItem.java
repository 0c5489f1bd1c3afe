/*
 * Represents one geofence as Gson reads it from the server response and from GeofenceController's
 * cached JSON. Because the class has a default constructor, the field initialisers act as defaults
 * for keys missing from the JSON. GeofenceController turns each item into a Play services
 * Geofence, using the id as the request id and the origin fields to find the facility to track.
 */
package com.welvenor.android.disu.geofencing;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.core.model.ItemType;

import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class GeofenceItem {

    /**
     * -1 stands for no id; an item still holding it would register with the request id "-1".
     */
    @SerializedName("id")
    private long id = -1;

    @SerializedName("name")
    private String name = "";

    @SerializedName("latitude")
    private double latitude = -1;

    @SerializedName("longitude")
    private double longitude = -1;

    @SerializedName("radius")
    private float radius = GeofenceConstants.DEFAULT_RADIUS;

    /**
     * Stored as a name such as "enter", "exit" or "dwell" and converted to the int flag only in
     * getTransitionType.
     */
    @SerializedName("transition_type")
    private String transitionType = GeofenceConstants.DEFAULT_TRANSITION_TYPE_NAME;

    @SerializedName("notification_responsiveness_ms")
    private int notificationResponsivenessMs = GeofenceConstants.DEFAULT_NOTIFICATION_RESPONSIVENESS;

    @SerializedName("loitering_delay_ms")
    private int loiteringDelayMs = GeofenceConstants.DEFAULT_LOITERING_DELAY;

    @SerializedName("duration_ms")
    private long durationMs = GeofenceConstants.DEFAULT_DURATION;

    /**
     * Identify the facility looked up when the geofence fires; -1 and UNKNOWN mean there is no
     * origin.
     */
    @SerializedName("originId")
    private long originId = -1;

    @SerializedName("originType")
    private ItemType originType = ItemType.UNKNOWN;

    /**
     * The anonymous TypeToken subclass keeps the generic element type, which Gson needs in order
     * to build a List of GeofenceItem instead of a list of maps.
     */
    public static Type getListType() {
        return new TypeToken<List<GeofenceItem>>() {}.getType();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Converts the stored name on each call, and an unrecognised name gives 0.
     */
    int getTransitionType() {
        return GeofenceConstants.getTransitionType(transitionType);
    }

    int getNotificationResponsivenessMs() {
        return notificationResponsivenessMs;
    }

    int getLoiteringDelayMs() {
        return loiteringDelayMs;
    }

    long getDurationMs() {
        return durationMs;
    }

    public void setRadius(final float radius) {
        this.radius = radius;
    }

    public void setTransitionType(final String transitionType) {
        this.transitionType = transitionType;
    }

    public void setNotificationResponsivenessMs(final int notificationResponsivenessMs) {
        this.notificationResponsivenessMs = notificationResponsivenessMs;
    }

    public void setLoiteringDelayMs(final int loiteringDelayMs) {
        this.loiteringDelayMs = loiteringDelayMs;
    }

    public void setDurationMs(final long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * Both fields must be set: an origin type with id -1, or an id with type UNKNOWN, counts as no
     * origin.
     */
    boolean hasOrigin() {
        return originType != ItemType.UNKNOWN && originId != -1;
    }

    long getOriginId() {
        return originId;
    }

    public void setOriginId(final long originId) {
        this.originId = originId;
    }

    ItemType getOriginType() {
        return originType;
    }

    public void setOriginType(final ItemType originType) {
        this.originType = originType;
    }
}
