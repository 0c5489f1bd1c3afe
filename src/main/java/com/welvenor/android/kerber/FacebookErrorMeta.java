/*
 * Jackson target for an error's meta object that reads only the facebookEmail key and ignores all
 * others.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FacebookErrorMeta {

    @JsonProperty("facebookEmail")
    private String facebookEmail;

    public FacebookErrorMeta() {
    }

    /**
     * Null when the key is absent.
     */
    public String getFacebookEmail() {
        return facebookEmail;
    }
}
