/*
 * Maps a company resource: a name attribute plus a logo image filled from the logo relationship;
 * unknown attributes are ignored.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("companies")
public class CompanyResource extends BaseResource {

    @JsonProperty("name")
    public String name;

    /**
     * An ImageResource, which holds original and thumbnail URL strings.
     */
    @Relationship("logo")
    public ImageResource logo;

    @Override
    public String getType() {
        return "companies";
    }
}
