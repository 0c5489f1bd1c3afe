/*
 * Maps an industries resource with a name, a color string and a main image filled from the
 * main_image relationship.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("industries")
public class IndustryResource extends BaseResource {

    @JsonProperty("name")
    public String name;

    /**
     * Kept as the text sent, and this class does not parse it.
     */
    @JsonProperty("color")
    public String color;

    @Relationship("main_image")
    public ImageResource mainImage;

    @Override
    public String getType() {
        return "industries";
    }
}
