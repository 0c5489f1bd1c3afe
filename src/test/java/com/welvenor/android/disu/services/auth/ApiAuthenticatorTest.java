package com.welvenor.android.disu.services.auth;

import android.accounts.AccountManager;
import android.os.Looper;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.login.LoginCallback;
import com.welvenor.android.disu.services.WgwApiConstants;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * B1: the resource API answers 401 to a stale access token; the app renews the session and
 * retries, or logs the user out when the session can't be renewed.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiAuthenticatorTest {

    private static final String EMAIL = "anna.huber@example.at";
    private static String server;

    private AppComponent component;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(WgwApiConstants.SERVER_PROPERTY, server);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop(server);
    }

    @Before
    public void logIn() {
        component = App.get().component();
        final AtomicBoolean done = new AtomicBoolean();
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        component.userController().login(EMAIL, "Sommer2024", new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                done.set(true);
            }

            @Override
            public void onLoginFail(Throwable throwable) {
                failure.set(throwable);
                done.set(true);
            }
        });
        waitFor(done);
        assertNull(failure.get());
        assertTrue(component.userController().isLoggedIn());
    }

    @Test
    public void staleAccessTokenIsRefreshedAndTheCallRetried() {
        final AuthSessionController session = component.authSessionController();
        final String refreshToken = session.getToken().getRefreshToken();
        session.createSession(token("at-stale", refreshToken));

        final UserInfo userInfo = component.dataRepository().getUserInfo().toBlocking().first();

        assertEquals(EMAIL, userInfo.getEmail());
        final Token renewed = session.getToken();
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
        session.createSession(token("at-stale", "rt-unknown"));

        try {
            component.dataRepository().getUserInfo().toBlocking().first();
            fail("the call must fail without a session");
        } catch (RuntimeException expected) {
            // 401 after the refused refresh
        }
        shadowOf(Looper.getMainLooper()).idle();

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

    private static void waitFor(AtomicBoolean done) {
        final long end = System.currentTimeMillis() + 15000;
        while (!done.get()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
