/*
 * Maps a page marker resource: a title attribute, plus an image and a list of link resources
 * filled from relationships.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("catalogues-pages-markers")
public class CataloguePageMarkerResource extends BaseResource {

    @Relationship("image")
    public ImageResource imageResource;

    /**
     * Filled from the links relationship, so each element is a
     * catalogues-pages-markers-items-links resource.
     */
    @Relationship("links")
    public List<CatalogueMarkerLinkResource> markerItemActions;

    @JsonProperty("title")
    public String title;

    @Override
    public String getType() {
        return "catalogues-pages-markers";
    }
}
