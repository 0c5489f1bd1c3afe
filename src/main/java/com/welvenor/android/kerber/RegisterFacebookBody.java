/*
 * Registration input for Facebook sign-up, adding a token to the common email, username and
 * consent fields. The token comes first in this constructor but third in RegisterFacebookResource.
 */
package com.welvenor.android.kerber;

public class RegisterFacebookBody extends RegisterBaseBody {

    private String token;

    public RegisterFacebookBody(String token,
                                String email,
                                String username,
                                boolean receiveNewsletter,
                                boolean acceptTerms) {
        super(email, username, receiveNewsletter, acceptTerms);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
