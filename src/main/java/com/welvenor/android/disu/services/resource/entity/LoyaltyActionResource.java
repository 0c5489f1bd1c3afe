/*
 * Describes one user action sent as a users-loyalties resource, with a content id and a content
 * type. All three values are fixed at construction.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("users-loyalties")
public class LoyaltyActionResource extends BaseResource {
    @JsonProperty("content_id")
    private final Long contentId;
    @JsonProperty("content_type")
    private final Integer contentType;
    /**
     * ALWAYS overrides any inclusion rule set on the mapper, so user_action is written even when
     * null, while the other two fields follow the default rule.
     */
    @JsonInclude(JsonInclude.Include.ALWAYS)
    @JsonProperty("user_action")
    private final Integer userAction;

    /**
     * The argument order differs from the field order: action first, then content id, then content
     * type.
     */
    public LoyaltyActionResource(final Integer userAction, final Long contentId, final Integer contentType) {
        this.userAction = userAction;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @JsonIgnore
    @Override
    public String getType() {
        return "users-loyalties";
    }
}
