/*
 * Maps one catalogue page resource, whose image and markers both come from relationships; it has
 * no plain attributes.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("catalogues-pages")
public class CataloguePageResource extends BaseResource {

    @Relationship("image")
    public ImageResource imageResource;

    /**
     * Elements are catalogues-pages-markers-items resources, each giving one marker's x and y.
     */
    @Relationship("markers")
    public List<CataloguePageMarkerItemResource> cataloguePageMarkerItemResources;

    @Override
    public String getType() {
        return "catalogues-pages";
    }
}
