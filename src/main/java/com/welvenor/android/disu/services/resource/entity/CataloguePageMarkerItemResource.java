/*
 * Maps a catalogue page marker item resource that carries only its x and y coordinates as floats;
 * other attributes are ignored.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("catalogues-pages-markers-items")
public class CataloguePageMarkerItemResource extends BaseResource {

    /**
     * Primitive floats, so a missing coordinate reads as 0.0.
     */
    @JsonProperty("x")
    public float xAxis;

    @JsonProperty("y")
    public float yAxis;

    @Override
    public String getType() {
        return "catalogues-pages-markers-items";
    }

}
