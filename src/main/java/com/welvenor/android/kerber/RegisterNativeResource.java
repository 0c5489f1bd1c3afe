/*
 * JSON:API "register-native" resource that adds a password attribute to the shared registration
 * attributes. Email, username and flags are set by BaseRegisterResource, which also copies email
 * into emailConfirm.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("register-native")
class RegisterNativeResource extends BaseRegisterResource {

    @JsonProperty("password")
    private String password;

    RegisterNativeResource(String email,
                           String username,
                           String password,
                           boolean receiveNewsletter,
                           boolean acceptTerms) {
        super(email, username, receiveNewsletter, acceptTerms);
        this.password = password;
    }
}
