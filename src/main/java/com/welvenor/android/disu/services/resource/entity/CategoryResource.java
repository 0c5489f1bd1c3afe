/*
 * Maps a category resource with a name, a parent id and a node level, ignoring unknown attributes.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("categories")
public class CategoryResource extends BaseResource {

    @JsonProperty("name")
    public String name;

    /**
     * Primitive int, so a missing parent_id reads as 0, the same value as an explicit 0.
     */
    @JsonProperty("parent_id")
    public int parentId;

    @JsonProperty("node_level")
    public int nodeLevel;

    @Override
    public String getType() {
        return "categories";
    }
}
