/*
 * Reports a Facebook login's result: an email on success, else an exception.
 */
package com.welvenor.android.kerber;

public interface FacebookLoginCallback {
    void onSuccess(String facebookEmail);

    void onFailure(FacebookLoginException e);
}
