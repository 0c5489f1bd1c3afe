/*
 * Carries a recipient's first and last name, postal address and country id as a
 * users-loyalties-rewards resource. All fields are final and are set only by the constructor.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("users-loyalties-rewards")
public class LoyaltyRewardOrderResource extends BaseResource {
    @JsonProperty("first_name")
    private final String firstName;
    @JsonProperty("last_name")
    private final String lastName;
    @JsonProperty("address")
    private final String address;
    @JsonProperty("address_number")
    private final String addressNumber;
    @JsonProperty("city")
    private final String city;
    @JsonProperty("zip")
    private final String zip;
    /**
     * Primitive long, so it is always written as a number and never as null, unlike the String
     * fields above.
     */
    @JsonProperty("country_id")
    private final long countryId;

    /**
     * Arguments follow the field order: first and last name, street and number, city, zip, and
     * then the country id.
     */
    public LoyaltyRewardOrderResource(final String firstName, final String lastName, final String address, final String addressNumber,
                                      final String city, final String zip, final long countryId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.addressNumber = addressNumber;
        this.city = city;
        this.zip = zip;
        this.countryId = countryId;
    }

    @JsonIgnore
    @Override
    public String getType() {
        return "users-loyalties-rewards";
    }
}
