/*
 * Static helpers for authentication. They turn an OAuth error response body into OAuthError
 * through the auth Retrofit's converter, build an HTTP Basic header from key and secret, and list
 * the permissions and scopes requested for Facebook and Google sign-in.
 */
package com.welvenor.android.disu.services;

import android.util.Base64;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.welvenor.android.disu.services.auth.OAuthError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Helper methods for API calls and authentication setup
 */
public final class ApiHelper {

    private ApiHelper() {
        // private constructor
    }

    public static OAuthError createOAuthError(Retrofit authRetrofit, Response response) throws
            IOException {
        // Asks Retrofit for whichever converter is registered for OAuthError, passing no
        // annotations. convert may throw IOException if the body cannot be read.
        final Converter<ResponseBody, OAuthError> converter =
                authRetrofit.responseBodyConverter(OAuthError.class, new Annotation[0]);
        return converter.convert(response.body());
    }

    public static String buildAuthHeaderValue(String apiKey, String apiSecret) {
        String authString = apiKey + ":" + apiSecret;
        // For key k and secret s, the result is Basic followed by the Base64 of k:s, with NO_WRAP
        // keeping it on one line. getBytes uses the platform default charset.
        return "Basic " + Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
    }

    public static List<String> getFacebookPermissions() {
        final List<String> permissions = new ArrayList<>();
        permissions.add(ApiConstants.FB_PERMISSION_EMAIL);

        return permissions;
    }

    /**
     * @return Wanted permissions for google sign in
     */
    public static List<Scope> getGoogleSignInScopes() {
        // Requests only the profile and email scopes, in that order.
        final List<Scope> scopes = new ArrayList<>();
        scopes.add(new Scope(Scopes.PROFILE));
        scopes.add(new Scope(Scopes.EMAIL));

        return scopes;
    }


}
