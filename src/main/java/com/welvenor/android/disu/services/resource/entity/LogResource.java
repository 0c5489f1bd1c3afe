/*
 * Describes a log event sent as a logs resource: its place, the store, company and content it
 * concerns, a click type code, a hash and a timestamp string.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("logs")
public class LogResource extends BaseResource {

    @JsonProperty("latitude")
    public double latitude;

    @JsonProperty("longitude")
    public double longitude;

    @JsonProperty("location_name")
    public String locationName;

    /**
     * Primitive ids, so an unset store or company is written as 0 rather than null.
     */
    @JsonProperty("store_id")
    public long storeId;

    @JsonProperty("company_id")
    public long companyId;

    @JsonProperty("content_type")
    public String contentType;

    @JsonProperty("content_id")
    public long contentId;

    @JsonProperty("click_type")
    public int clickType;

    @JsonProperty("hash")
    public String hash;

    @JsonProperty("timestamp")
    public String timestamp;

    /**
     * Excluded from Jackson's output, so the type does not appear among the attributes.
     */
    @JsonIgnore
    @Override
    public String getType() {
        return "logs";
    }
}
