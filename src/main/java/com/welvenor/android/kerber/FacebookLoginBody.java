/*
 * Gson-serialized body for the token/facebook call. It nests the token as
 * data.attributes.facebookAccessToken and sets data.type to "facebook-login", in the shape of a
 * JSON:API resource.
 */
package com.welvenor.android.kerber;

import com.google.gson.annotations.SerializedName;

class FacebookLoginBody {

    @SerializedName("data")
    private FacebookLogin facebookLogin;

    FacebookLoginBody(String token) {
        facebookLogin = new FacebookLogin(token);
    }

    private class FacebookLogin {

        /**
         * Set by the field initializer, so every body carries the same type.
         */
        @SerializedName("type")
        private String type = "facebook-login";

        @SerializedName("attributes")
        private Attributes attributes;

        FacebookLogin(String token) {
            attributes = new Attributes(token);
        }
    }

    private class Attributes {
        @SerializedName("facebookAccessToken")
        String accessToken;

        Attributes(String token) {
            this.accessToken = token;
        }
    }

}
