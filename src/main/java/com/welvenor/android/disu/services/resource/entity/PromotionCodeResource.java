/*
 * Carries one promotion code string as a users-loyalties-promotion-codes resource; the code is set
 * once in the constructor.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("users-loyalties-promotion-codes")
public class PromotionCodeResource extends BaseResource {
    @JsonProperty("promotion_code")
    private final String promotionCode;

    public PromotionCodeResource(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    /**
     * Keeps getType out of Jackson's output, so the type string does not appear as a JSON
     * attribute.
     */
    @JsonIgnore
    @Override
    public String getType() {
        return "users-loyalties-promotion-codes";
    }
}
