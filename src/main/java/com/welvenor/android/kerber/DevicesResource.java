/*
 * JSON:API "devices" resource that describes the device running the app. It sends manufacturer,
 * platform, model, OS version and app version as attributes. Unknown attributes in received
 * documents are ignored.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("devices")
public class DevicesResource extends BaseResource {

    @JsonProperty("manufacturer")
    private String manufacturer;
    @JsonProperty("platform")
    private String platform;
    @JsonProperty("model")
    private String model;
    @JsonProperty("osVersion")
    private String osVersion;
    @JsonProperty("appVersion")
    private String appVersion;

    /**
     * No-argument constructor that lets Jackson create the resource when reading a document.
     */
    public DevicesResource() {

    }

    public DevicesResource(String deviceId, String manufacturer, String platform, String model, String osVersion, String appVersion) {
        // The device id goes into the inherited id field rather than among the attributes.
        this.id = deviceId;
        this.manufacturer = manufacturer;
        this.platform = platform;
        this.model = model;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }
}
