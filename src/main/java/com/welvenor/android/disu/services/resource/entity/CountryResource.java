/*
 * Maps a country resource with only its name attribute, and getType reports the countries type.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("countries")
public class CountryResource extends BaseResource {

    @JsonProperty("name")
    public String name;

    @Override
    public String getType() {
        return "countries";
    }
}
