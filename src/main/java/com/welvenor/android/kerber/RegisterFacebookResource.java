/*
 * JSON:API "register-facebook" resource that adds a Facebook access token to the shared
 * registration attributes.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("register-facebook")
class RegisterFacebookResource extends BaseRegisterResource {

    @JsonProperty("facebookAccessToken")
    private String accessToken;

    /**
     * The argument order is email, username, token; all three are Strings, so a misordered call
     * still compiles.
     */
    RegisterFacebookResource(String email,
                             String username,
                             String accessToken,
                             boolean receiveNewsletter,
                             boolean acceptTerms) {
        super(email, username, receiveNewsletter, acceptTerms);
        this.accessToken = accessToken;
    }
}
