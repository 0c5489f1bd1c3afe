/*
 * Maps an images resource holding two URL strings, original and thumbnail, which other resources
 * reach through their image relationships.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("images")
public class ImageResource extends BaseResource {

    @JsonProperty("original")
    public String original;

    @JsonProperty("thumbnail")
    public String thumbnail;

    @Override
    public String getType() {
        return "images";
    }
}
