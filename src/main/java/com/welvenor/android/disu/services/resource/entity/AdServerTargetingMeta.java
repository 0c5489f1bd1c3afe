/*
 * Maps a meta block that holds one ad_server_targeting object into an AdServerTargeting, skipping
 * any other keys in the block.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.welvenor.android.disu.core.model.AdServerTargeting;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdServerTargetingMeta {
    @JsonProperty("ad_server_targeting")
    public AdServerTargeting adServerTargeting;
}
