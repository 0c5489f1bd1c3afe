/*
 * JSON:API "forgotten-password" resource with only an email attribute. Unknown attributes are
 * ignored when reading. The public no-argument constructor lets Jackson build it from a response.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("forgotten-password")
class ResetPasswordResource extends BaseResource {

    @JsonProperty("email")
    private String email;

    public ResetPasswordResource() {
    }

    ResetPasswordResource(String email) {
        this.email = email;
    }
}
