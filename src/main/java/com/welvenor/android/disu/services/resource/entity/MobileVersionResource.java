/*
 * Maps a mobile-versions resource holding an Android version and release string together with a
 * title, a message, and positive and negative button labels.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("mobile-versions")
public class MobileVersionResource extends BaseResource {

    /**
     * Both version values are kept as strings, and this class does no version comparison.
     */
    @JsonProperty("android_version")
    public String version;

    @JsonProperty("android_version_release")
    public String versionRelease;

    @JsonProperty("title")
    public String title;

    @JsonProperty("message")
    public String message;

    @JsonProperty("positive_button")
    public String positiveButton;

    @JsonProperty("negative_button")
    public String negativeButton;

    @Override
    public String getType() {
        return "mobile-versions";
    }
}
