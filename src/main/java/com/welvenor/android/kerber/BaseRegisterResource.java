/*
 * Holds the registration attributes shared by the Facebook and native register resources,
 * serialized by Jackson into a JSON:API document. Booleans are stored as 0 or 1.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

// Common fields shared by all register resources (Facebook, Native, etc.)
@Type("base-register-resource")
class BaseRegisterResource extends BaseResource {

    @JsonProperty("email")
    private String email;
    @JsonProperty("emailConfirm")
    private String emailConfirm;
    @JsonProperty("username")
    private String username;
    @JsonProperty("receiveNewsletter")
    private int receiveNewsletter;
    @JsonProperty("acceptTerms")
    private int acceptTerms;

    BaseRegisterResource(String email,
                         String username,
                         boolean receiveNewsletter,
                         boolean acceptTerms) {
        this.email = email;
        // emailConfirm always copies email, so the payload's confirmation field can never differ
        // from the email sent.
        this.emailConfirm = email;
        this.username = username;
        // Flags go out as numbers: true becomes 1 and false becomes 0.
        this.receiveNewsletter = receiveNewsletter ? 1 : 0;
        this.acceptTerms = acceptTerms ? 1 : 0;
    }
}
