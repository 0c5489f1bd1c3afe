/*
 * Adds an Authorization header with the session's access token to each outgoing OkHttp request.
 * The token is read from AuthSessionController on every call, so a token set or cleared later
 * applies to the next request.
 */
package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiConstants;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session's access token as a Bearer token; requests go out without one while the app
 * holds no token.
 */
@PerApplication
public class AuthorizationRequestInterceptor implements Interceptor {

    private final AuthSessionController authSessionController;

    @Inject
    public AuthorizationRequestInterceptor(AuthSessionController authSessionController) {
        this.authSessionController = authSessionController;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final Token token = authSessionController.getToken();
        // The request passes unchanged unless both the token and its access token are non-null.
        // header() replaces any Authorization header that is already set.
        if (token != null && token.getAccessToken() != null) {
            request = request.newBuilder()
                    .header(ApiConstants.HEADER_AUTHORIZATION, "Bearer " + token.getAccessToken())
                    .build();
        }
        return chain.proceed(request);
    }
}
