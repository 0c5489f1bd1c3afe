/*
 * Carries a device's latitude and longitude as a devices-location resource. Both values are set by
 * the constructor and are final, so they cannot change afterwards.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-location")
public class DeviceLocationResource extends BaseResource {

    @JsonProperty("latitude")
    private final double latitude;
    @JsonProperty("longitude")
    private final double longitude;

    public DeviceLocationResource(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Ignored by Jackson, so the type string is not written out as a JSON attribute.
     */
    @JsonIgnore
    @Override
    public String getType() {
        return "devices-location";
    }
}
