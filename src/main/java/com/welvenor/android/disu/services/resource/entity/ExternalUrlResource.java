/*
 * Maps an external-urls resource with a title, a URL and an image relationship. The class has no
 * ignoreUnknown, so unknown attributes follow the mapper's own setting.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("external-urls")
public class ExternalUrlResource extends BaseResource {

    @JsonProperty("title")
    public String title;

    @JsonProperty("url")
    public String url;

    @Relationship("image")
    public ImageResource imageResource;

    @Override
    public String getType() {
        return "external-urls";
    }
}
