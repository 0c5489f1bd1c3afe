/*
 * Checks how the app handles a 401 from the resource API. A stale access token with a valid
 * refresh token must be renewed and the call retried. A refresh token the server refuses must end
 * the session. Before each test the user logs in and the app's component is cached. Each test then
 * plants a token built by the token helper through createSession and makes a blocking getUserInfo
 * call, and afterwards it inspects the session, the account manager and the user controller.
 */
package com.welvenor.android.disu.services.auth;

import android.accounts.AccountManager;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.di.AppComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The resource API answers 401 to a stale access token; the app renews the session and
 * retries, or logs the user out when the session can't be renewed.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiAuthenticatorTest {

    private static final String EMAIL = "anna.huber@example.at";

    /**
     * Set from App in logIn before each test, so every test uses the current App's component.
     */
    private AppComponent component;

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void logIn() throws Exception {
        component = App.get().component();
        login(EMAIL, "Sommer2024");
        assertTrue(component.userController().isLoggedIn());
    }

    @Test
    public void staleAccessTokenIsRefreshedAndTheCallRetried() {
        final AuthSessionController session = component.authSessionController();
        final String refreshToken = session.getToken().getRefreshToken();
        // Keeps the real refresh token but replaces the access token, so the first call gets a 401
        // and only a refresh can make it succeed.
        session.createSession(token("at-stale", refreshToken));

        final UserInfo userInfo = component.dataRepository().getUserInfo().toBlocking().first();

        assertEquals(EMAIL, userInfo.getEmail());
        final Token renewed = session.getToken();
        // Both tokens must differ afterwards, so the refresh rotated the refresh token too; the
        // new access token must also be stored with the first account under the Bearer token type.
        assertNotEquals("at-stale", renewed.getAccessToken());
        assertNotEquals(refreshToken, renewed.getRefreshToken());
        final AccountManager accountManager = AccountManager.get(App.get());
        assertEquals(renewed.getAccessToken(),
                accountManager.peekAuthToken(accountManager.getAccounts()[0], "Bearer"));
        assertTrue(component.userController().isLoggedIn());
    }

    @Test
    public void refusedRefreshTokenEndsTheUserSession() {
        final AuthSessionController session = component.authSessionController();
        // Neither token is known to the server, so the refresh is refused as well.
        session.createSession(token("at-stale", "rt-unknown"));

        try {
            component.dataRepository().getUserInfo().toBlocking().first();
            fail("the call must fail without a session");
        } catch (RuntimeException expected) {
            // 401 after the refused refresh
        }
        // Lets queued main-looper work run, so logout effects appear before the session, user and
        // account checks.
        idle();

        assertFalse(session.hasUserToken());
        assertFalse(component.userController().isLoggedIn());
        assertNull(component.accountController().getPrimaryAccount());
    }

    private static Token token(String accessToken, String refreshToken) {
        final Token token = new Token();
        token.setAccessToken(accessToken);
        token.setRefreshToken(refreshToken);
        return token;
    }
}
