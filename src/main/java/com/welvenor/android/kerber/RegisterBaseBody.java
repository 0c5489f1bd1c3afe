package com.welvenor.android.kerber;

/**
 * This class represents the base body for all types of registration,
 * holding the fields common to the different registration methods.
 */
public class RegisterBaseBody {

    /**
     * Set once in the constructor, with no setters.
     */
    private String email;
    private String username;
    private boolean receiveNewsletter;
    private boolean acceptTerms;

    /**
     * Protected, so only the registration-specific subclasses create it. Flags stay booleans here,
     * while BaseRegisterResource sends its own flags as 1 or 0.
     */
    protected RegisterBaseBody(String email,
                               String username,
                               boolean receiveNewsletter,
                               boolean acceptTerms) {
        this.email = email;
        this.username = username;
        this.receiveNewsletter = receiveNewsletter;
        this.acceptTerms = acceptTerms;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public boolean isReceiveNewsletter() {
        return receiveNewsletter;
    }

    public boolean isAcceptTerms() {
        return acceptTerms;
    }
}
