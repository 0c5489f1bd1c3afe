/*
 * JSON:API "facebook-not-connected" resource carrying only a Facebook access token, set once at
 * construction.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("facebook-not-connected")
class FacebookNotConnectedResource extends BaseResource {

    @JsonProperty("facebookAccessToken")
    private String accessToken;

    FacebookNotConnectedResource(String accessToken) {
        this.accessToken = accessToken;
    }
}
