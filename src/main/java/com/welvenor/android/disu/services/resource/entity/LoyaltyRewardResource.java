/*
 * Maps a loyalty-rewards resource that describes a reward: name, point cost, long description,
 * remaining availability, a benefits list, an image and two restriction type codes.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("loyalty-rewards")
public class LoyaltyRewardResource extends BaseResource {

    @JsonProperty("name")
    public String name;

    /**
     * Restriction types are int codes that read as 0 when absent, and this class does not
     * interpret them.
     */
    @JsonProperty("order_restriction_type")
    public int orderRestrictionType;

    @JsonProperty("point_cost")
    public int pointCost;

    @JsonProperty("description_long")
    public String descriptionLong;

    @JsonProperty("remaining_availability")
    public int remainingAvailability;

    @Relationship("image")
    public ImageResource imageResource;

    /**
     * Read as a plain JSON array of strings from the attributes, not from a relationship.
     */
    @JsonProperty("benefits")
    public List<String> benefits;

    @JsonProperty("user_restriction_type")
    public int userRestrictionType;

    @Override
    public String getType() {
        return "loyalty-rewards";
    }
}
