/*
 * Maps a devices resource holding a push notification token plus active and test-device flags.
 * Jackson can fill it through the empty constructor, and callers can set all three values through
 * the other constructor.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("devices")
public class DeviceResource extends BaseResource {

    @JsonProperty("push_notification_token")
    private String pushToken;

    /**
     * Boxed Booleans, so a null flag stays distinct from false.
     */
    @JsonProperty("active")
    private Boolean active;

    @JsonProperty("test_device")
    private Boolean testDevice;

    public DeviceResource() {
    }

    public DeviceResource(String pushToken, Boolean active, Boolean testDevice) {
        this.pushToken = pushToken;
        this.active = active;
        this.testDevice = testDevice;
    }

    /**
     * Ignored by Jackson, so getType is not written as a type attribute.
     */
    @JsonIgnore
    @Override
    public String getType() {
        return "devices";
    }
}
