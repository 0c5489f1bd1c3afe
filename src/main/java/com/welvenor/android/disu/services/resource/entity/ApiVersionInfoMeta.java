/*
 * Maps a meta block made of a numeric status and a text message; unknown keys are skipped, and a
 * missing status stays 0.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiVersionInfoMeta {
    @JsonProperty("status")
    public int status;

    @JsonProperty("message")
    public String message;
}
