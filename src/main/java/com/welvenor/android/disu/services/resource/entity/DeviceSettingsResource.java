/*
 * Maps a devices-settings resource holding two notification flags, daily and manual. The empty
 * constructor serves Jackson, and the two-argument constructor lets callers set both flags at
 * once.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("devices-settings")
public class DeviceSettingsResource extends BaseResource {

    /**
     * Primitive booleans, so a flag that is absent from the JSON reads as false.
     */
    @JsonProperty("daily_notifications")
    public boolean dailyNotifications;

    @JsonProperty("manual_notifications")
    public boolean manualNotifications;

    public DeviceSettingsResource() {}

    /**
     * Arguments follow the field order: first the daily flag, then the manual flag.
     */
    public DeviceSettingsResource(final boolean dailyNotifications, final boolean manualNotifications) {
        this.dailyNotifications = dailyNotifications;
        this.manualNotifications = manualNotifications;
    }

    @JsonIgnore
    @Override
    public String getType() {
        return "devices-settings";
    }
}
