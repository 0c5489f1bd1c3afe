/*
 * Registration input for email-and-password sign-up, adding a password to the common email,
 * username and consent fields.
 */
package com.welvenor.android.kerber;

public class RegisterNativeBody extends RegisterBaseBody {

    private String password;

    /**
     * Password comes third, after email and username; all are Strings, so the compiler cannot
     * catch a swap.
     */
    public RegisterNativeBody(String email,
                              String username,
                              String password,
                              boolean receiveNewsletter,
                              boolean acceptTerms) {
        super(email, username, receiveNewsletter, acceptTerms);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

}
