/*
 * Callback for login results: a token string on success or a LoginException.
 */
package com.welvenor.android.kerber;

import timber.log.Timber;

public interface LoginCallback {

    /**
     * Only logs either outcome through Timber at debug level, including the token itself. Nothing
     * is printed unless a Timber tree is planted.
     */
    LoginCallback NULL_CALLBACK = new LoginCallback() {
        @Override
        public void onSuccess(String token) {
            Timber.d("Logged in with token: %s", token);
        }

        @Override
        public void onFailure(LoginException e) {
            Timber.d("Error while logging: %s", e.getMessage());
        }
    };

    void onSuccess(String token);

    void onFailure(LoginException e);
}
