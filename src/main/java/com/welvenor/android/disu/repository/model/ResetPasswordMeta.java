package com.welvenor.android.disu.repository.model;

import com.welvenor.android.disu.core.model.Token;

/**
 * Result of a password reset: the user's new session token.
 */
public class ResetPasswordMeta {

    private Token token;

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
