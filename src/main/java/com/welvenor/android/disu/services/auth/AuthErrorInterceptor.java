/*
 * Lets the request run through the rest of the chain first. For any non-2xx response, it parses an
 * OAuthError from a buffered copy via ApiHelper and posts its description, falling back to the
 * HTTP status message.
 */
package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiHelper;
import com.welvenor.android.disu.user.UserSessionCreationFailedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports a refused token request: the OAuth error's description goes out as a
 * UserSessionCreationFailedEvent. The response itself is passed on unread.
 */
@PerApplication
public class AuthErrorInterceptor implements Interceptor {

    private final EventBus eventBus;

    @Inject
    public AuthErrorInterceptor(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            // peekBody buffers up to the given byte count without consuming the original, so the
            // caller can still read the body; Long.MAX_VALUE holds the whole body in memory.
            final Response copy = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build();
            final OAuthError error = ApiHelper.createOAuthError(CoreAuthApiModule.retrofit, copy);
            eventBus.post(new UserSessionCreationFailedEvent(
                    error != null ? error.getErrorDescription() : response.message()));
        }
        return response;
    }
}
