package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiConstants;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 of the resource API: renews the session's token and retries the request once
 * with the new Bearer token.
 */
@PerApplication
public class ApiAuthenticator implements Authenticator {

    private static final String BEARER = "Bearer ";

    private final AuthSessionController authSessionController;

    @Inject
    public ApiAuthenticator(AuthSessionController authSessionController) {
        this.authSessionController = authSessionController;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            // the retry with a renewed token was refused as well
            return null;
        }
        final String refused = response.request().header(ApiConstants.HEADER_AUTHORIZATION);
        final String accessToken = authSessionController.refreshSession(
                refused != null && refused.startsWith(BEARER) ? refused.substring(BEARER.length()) : null);
        if (accessToken == null) {
            return null;
        }
        return response.request().newBuilder()
                .header(ApiConstants.HEADER_AUTHORIZATION, BEARER + accessToken)
                .build();
    }
}
