package com.welvenor.android.disu.services.auth;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.qualifiers.ApiKey;
import com.welvenor.android.disu.di.qualifiers.ApiSecret;
import com.welvenor.android.disu.di.qualifiers.TokenPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.repository.model.ClientAuthBody;
import com.welvenor.android.disu.repository.model.RefreshTokenBody;
import com.welvenor.android.disu.repository.model.UserAuthBody;
import com.welvenor.android.disu.services.ApiConstants;
import com.welvenor.android.disu.services.ApiHelper;
import com.welvenor.android.disu.user.UserSessionCreatedEvent;
import com.welvenor.android.disu.user.UserSessionDeletedEvent;
import com.welvenor.android.disu.user.UserSessionUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;
import rx.Observable;

/**
 * Holds the OAuth session. The token is kept as Gson JSON in the token preference; a token with a
 * refresh token belongs to a logged-in user, one without it (client credentials) is anonymous.
 */
@PerApplication
public class AuthSessionController {

    private final StringPreference tokenPreference;
    private final AuthApiService authApiService;
    private final EventBus eventBus;
    private final String apiKey;
    private final String apiSecret;
    private final Gson gson = new Gson();

    private volatile boolean authInProgress;
    private volatile boolean refreshInProgress;

    @Inject
    public AuthSessionController(@TokenPreference StringPreference tokenPreference,
            AuthApiService authApiService, EventBus eventBus, @ApiKey String apiKey,
            @ApiSecret String apiSecret) {
        this.tokenPreference = tokenPreference;
        this.authApiService = authApiService;
        this.eventBus = eventBus;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }

    public Token getToken() {
        return gson.fromJson(tokenPreference.get(), Token.class);
    }

    public boolean hasUserToken() {
        final Token token = getToken();
        return token != null && token.getRefreshToken() != null;
    }

    public boolean isAuthInProgress() {
        return authInProgress;
    }

    public void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }

    public boolean isRefreshInProgress() {
        return refreshInProgress;
    }

    /**
     * Logs in with the password grant and stores the user's token.
     */
    public Observable<Token> createSessionObservable(UserAuthBody body, String basicAuthHeader) {
        return Observable.fromCallable(() -> {
            authInProgress = true;
            try {
                final Response<Token> response = authApiService.getToken(basicAuthHeader, body).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException(readError(response));
                }
                createSession(response.body());
                return response.body();
            } finally {
                authInProgress = false;
            }
        });
    }

    public synchronized void createSession(Token token) {
        tokenPreference.set(gson.toJson(token));
        authInProgress = false;
        eventBus.post(new UserSessionCreatedEvent(token));
    }

    /**
     * Called by ApiAuthenticator when the API refused {@code refusedAccessToken}. A user token is
     * refreshed with its refresh token, an anonymous one is replaced by a client-credentials
     * token. Returns the access token to retry with, or null when there is none; a refused
     * refresh token ends the user's session.
     */
    public synchronized String refreshSession(String refusedAccessToken) throws IOException {
        final Token current = getToken();
        if (current != null && current.getAccessToken() != null
                && !current.getAccessToken().equals(refusedAccessToken)) {
            // another request has refreshed the token since this one was sent
            return current.getAccessToken();
        }
        final boolean userSession = hasUserToken();
        final ClientAuthBody body = userSession
                ? new RefreshTokenBody(current.getRefreshToken())
                : new ClientAuthBody(ApiConstants.GRANT_TYPE_CLIENT_CREDENTIALS);
        refreshInProgress = true;
        try {
            final Response<Token> response = authApiService
                    .getToken(ApiHelper.buildAuthHeaderValue(apiKey, apiSecret), body).execute();
            final Token token = response.body();
            if (!response.isSuccessful() || token == null) {
                if (userSession) {
                    clearSession();
                }
                return null;
            }
            if (userSession && token.getRefreshToken() == null) {
                token.setRefreshToken(current.getRefreshToken());
            }
            tokenPreference.set(gson.toJson(token));
            if (userSession) {
                eventBus.post(new UserSessionUpdatedEvent(token.getAccessToken()));
            }
            return token.getAccessToken();
        } finally {
            refreshInProgress = false;
        }
    }

    /**
     * Drops the token; listeners of UserSessionDeletedEvent tear down the user's local state.
     */
    public synchronized void clearSession() {
        tokenPreference.set(gson.toJson(new Token()));
        eventBus.post(new UserSessionDeletedEvent());
    }

    public void logout() {
        clearSession();
        authInProgress = false;
    }

    private String readError(Response<Token> response) throws IOException {
        final OAuthError error = response.errorBody() == null ? null
                : gson.fromJson(response.errorBody().charStream(), OAuthError.class);
        return error != null && error.getErrorDescription() != null
                ? error.getErrorDescription() : response.message();
    }
}
