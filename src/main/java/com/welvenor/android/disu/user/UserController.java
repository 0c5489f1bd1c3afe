/*
 * Keeps the signed-in user's profile in memory and mirrors it as JSON in a string preference, and
 * runs login, registration, password reset, profile update and logout against DataRepository and
 * AuthSessionController. Each sign-in path first obtains a token and opens a session, then fetches
 * UserInfo, and ends in handleOnLoginTasks, which adds the device account, caches the profile and
 * posts LoginEvent. Network work is subscribed on the io scheduler and results are handled on the
 * main thread. On failure, the sign-in paths reset the cached profile and drop any user session.
 * The controller also listens on the EventBus for session deleted, failed and updated events, and
 * clears local state or refreshes the account's stored token in response.
 */
package com.welvenor.android.disu.user;

import android.accounts.Account;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.account.AccountController;
import com.welvenor.android.disu.account.UserAccount;
import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.model.RegistrationStatus;
import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.ApiKey;
import com.welvenor.android.disu.di.qualifiers.ApiSecret;
import com.welvenor.android.disu.di.qualifiers.UserInfoPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.login.LoginCallback;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.login.ResetPasswordException;
import com.welvenor.android.disu.login.ResetPasswordFailEvent;
import com.welvenor.android.disu.registration.RegistrationCallback;
import com.welvenor.android.disu.registration.RegistrationException;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.RegistrationBodyBase;
import com.welvenor.android.disu.repository.model.RegistrationBodyFacebook;
import com.welvenor.android.disu.repository.model.RegistrationBodyGoogle;
import com.welvenor.android.disu.repository.model.RegistrationBodyNjuskalo;
import com.welvenor.android.disu.repository.model.RegistrationBodyStandard;
import com.welvenor.android.disu.repository.model.RegistrationMeta;
import com.welvenor.android.disu.repository.model.ResetPasswordMeta;
import com.welvenor.android.disu.repository.model.UserAuthBody;
import com.welvenor.android.disu.repository.model.UserInfoBody;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.repository.scheme.EmptyResultWithMeta;
import com.welvenor.android.disu.services.ApiHelper;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.social.FacebookConnectSuccessEvent;
import com.welvenor.android.disu.social.SocialConnectFailedEvent;

import hugo.weaving.DebugLog;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One application-wide instance, so the cached profile, the promo-code flag and the Facebook
 * callback are shared by every screen that injects it.
 */
@PerApplication
public class UserController {
    /**
     * Passed to retry(), which resubscribes after each error up to this many times, so the server
     * logout is tried at most six times in total.
     */
    private static final int LOGOUT_RETRY_COUNT = 5;
    private final AuthSessionController authSessionController;
    private final StringPreference userInfoCache;
    /**
     * Can be null after construction when nothing has been cached yet; syncUserInfoIfNeeded treats
     * null as a reason to fetch, and clearUserInfo replaces it with an empty UserInfo rather than
     * null.
     */
    private UserInfo userInfo;
    private final DataRepository dataRepository;
    private final AccountController accountController;
    private final EventBus eventbus;
    private final String apiKey;
    private final String apiSecret;
    /**
     * Held in memory only and not persisted; handleOnLoginTasks sets it from the new-user flag on
     * every successful sign-in.
     */
    private boolean shouldPromptForPromoCode;
    private final Resources resources;

    @Inject
    public UserController(AccountController accountController,
            EventBus eventBus,
            AuthSessionController authSessionController,
            DataRepository dataRepository,
            @UserInfoPreference StringPreference userInfoPreference,
            Resources resources,
            @ApiKey String apiKey,
            @ApiSecret String apiSecret
    ) {
        this.authSessionController = authSessionController;
        this.dataRepository = dataRepository;
        this.accountController = accountController;
        eventbus = eventBus;
        userInfoCache = userInfoPreference;
        // Restores the profile saved by setUserInfo or clearUserInfo, so a restarted process has
        // the last known user before any network call.
        userInfo = new Gson().fromJson(userInfoCache.get(), UserInfo.class);
        this.resources = resources;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        // Registers for the @Subscribe handlers below; nothing in this class ever unregisters, so
        // it receives session events for as long as the instance lives.
        this.eventbus.register(this);
    }

    /**
     * Writes through to the preference on every call, so the in-memory copy and the cached JSON
     * stay the same.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        userInfoCache.set(new Gson().toJson(this.userInfo));
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Needs both a user token in the session controller and a primary device account; either one
     * alone reports logged out.
     */
    public boolean isLoggedIn() {
        return authSessionController.hasUserToken()
                && accountController.getPrimaryAccount() != null;
    }

    public boolean shouldPromptForPromoCode() {
        return shouldPromptForPromoCode;
    }

    public void setShouldPromptForPromoCode(boolean shouldPromptForPromoCode) {
        this.shouldPromptForPromoCode = shouldPromptForPromoCode;
    }

    /**
     * Needs a positive points sum and a non-blank date, so a sum of 0 with a date, or a sum of 50
     * with a blank date, both give false. It dereferences userInfo, so userInfo must not be null.
     */
    public boolean hasLoyaltyPointsExpirationInfo() {
        return userInfo.getExpiryPointsSum() > 0 && !Strings.isBlank(userInfo.getExpiryPointsDate());
    }

    /**
     * Resets to an empty UserInfo rather than null and persists it, so readers such as
     * hasLoyaltyPointsExpirationInfo still have an object after a logout or a failed sign-in.
     */
    private void clearUserInfo() {
        userInfo = new UserInfo();
        userInfoCache.set(new Gson().toJson(userInfo));
    }

    /**
     * A blank email is taken to mean the profile was never loaded, so a logged-in user whose cache
     * holds only an empty UserInfo gets a fresh fetch.
     */
    public void syncUserInfoIfNeeded() {
        if (isLoggedIn() && (userInfo == null || Strings.isBlank(userInfo.getEmail()))) {
            // Errors are ignored here. The request runs on io, off the main thread that calls
            // this from BaseActivity.onCreate.
            dataRepository.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                @DebugLog
                public void onError(Throwable e) {

                }

                @Override
                @DebugLog
                public void onNext(UserInfo userInfo) {
                    setUserInfo(userInfo);
                    Timber.d("User info sync success");
                }
            });
        }
    }

    /**
     * The listener is called only when a profile arrives; when logged out or on a failed request
     * it is never called, so callers must not wait on it.
     */
    public void refreshUserInfo(final UserInfoRefreshListener listener) {
        if (isLoggedIn()) {
            dataRepository.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        @DebugLog
                        public void onError(Throwable e) {
                        }

                        @Override
                        @DebugLog
                        public void onNext(UserInfo userInfo) {
                            setUserInfo(userInfo);
                            listener.onUserInfoRefreshed(userInfo);
                        }
                    });
        }
    }

    /**
     * The token's access token is set on the account before it is added, so the stored account
     * already carries the credential.
     */
    private UserAccount createAccount(String email, String password, Token token) {
        UserAccount userAccount = new UserAccount(email, password);
        userAccount.setAuthToken(token.getAccessToken());
        accountController.addAccount(userAccount);
        return userAccount;
    }

    /**
     * Does nothing when there is no primary account, so it is harmless on repeated cleanup paths.
     */
    private void deleteAccount() {
        if (accountController.getPrimaryAccount() != null) {
            accountController.removeAccount(accountController.getPrimaryAccount());
        }
    }

    private Observable<UserInfo> getUserInfoObservable() {
        return dataRepository.getUserInfo();
    }

    /**
     * The password change is counted as requested only when both the new and the current password
     * are non-null; that flag picks the error callback and is passed to onSuccess.
     */
    public void updateUserInfo(final UserInfoBody userInfoBody, final UserInfoUpdateListener listener) {
        final boolean newPasswordProvidedOnUserInfoUpdate = userInfoBody.getNewPassword() != null && userInfoBody.getPassword() != null;

        dataRepository.updateUserInfo(userInfoBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        // Transport errors always produce the generic API message, even when a
                        // password change was requested.
                        listener.onError(resources.getString(R.string.general_api_error_message));
                    }

                    @Override
                    public void onNext(EmptyResult emptyResult) {
                        // The response carries no profile, so only the non-null fields of the
                        // request are merged into the cached userInfo, and the other fields keep
                        // their old values. For example, a body with only a city changes just the
                        // city.
                        if (emptyResult.isSuccess()) {
                            if (userInfoBody.getFirstName() != null) {
                                userInfo.setFirstName(userInfoBody.getFirstName());
                            }
                            if (userInfoBody.getLastName() != null) {
                                userInfo.setLastName(userInfoBody.getLastName());
                            }
                            if (userInfoBody.getGender() != null) {
                                // The request holds the gender in its raw form, and Gender.from
                                // converts it to the enum the profile stores.
                                userInfo.setGender(Gender.from(userInfoBody.getGender()));
                            }
                            if (userInfoBody.getAddress() != null) {
                                userInfo.setAddress(userInfoBody.getAddress());
                            }
                            if (userInfoBody.getAddressNumber() != null) {
                                userInfo.setAddressNumber(userInfoBody.getAddressNumber());
                            }
                            if (userInfoBody.getZipCode() != null) {
                                userInfo.setZipCode(userInfoBody.getZipCode());
                            }
                            if (userInfoBody.getCity() != null) {
                                userInfo.setCity(userInfoBody.getCity());
                            }
                            if (userInfoBody.getCountryId() != null) {
                                userInfo.setCountryId(userInfoBody.getCountryId());
                            }
                            // Persists the merged profile before notifying, so listeners and event
                            // subscribers read the updated cache.
                            setUserInfo(userInfo);

                            listener.onSuccess(newPasswordProvidedOnUserInfoUpdate);

                            eventbus.post(new UserInfoUpdatedEvent());
                        } else {
                            // A rejected update that included a password is reported as a wrong
                            // current password, using the server's message.
                            if (newPasswordProvidedOnUserInfoUpdate) {
                                listener.onErrorIncorrectPassword(emptyResult.getErrorMessage());
                            } else {
                                listener.onError(emptyResult.getErrorMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Tags each fetched UserInfo with the new-user flag from the registration response. The inner
     * fetch is subscribed only when the returned observable is subscribed, and it runs on that
     * subscriber's thread.
     */
    private Observable<LoginInfo> createLoginInfoObservable(final boolean isNewUser) {
        return Observable.create(subscriber -> getUserInfoObservable().subscribe(new Observer<UserInfo>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(UserInfo userInfo) {
                subscriber.onNext(new LoginInfo(userInfo, isNewUser));
            }
        }));
    }

    /**
     * Used by login and resetPassword, which are never treated as new users, so no promo-code
     * prompt follows them.
     */
    private void handleOnLoginTasks(String email, String password, UserInfo userInfo) {
        handleOnLoginTasks(email, password, userInfo, false);
    }

    /**
     * The session must already hold a token, because the account is built from getToken(). The
     * profile is cached before LoginEvent is posted, so subscribers to that event can read it.
     */
    private void handleOnLoginTasks(String email, String password, UserInfo userInfo, boolean isNewUser) {
        createAccount(email, password, authSessionController.getToken());
        setUserInfo(userInfo);
        broadcastLoginEvent();
        shouldPromptForPromoCode = isNewUser;
    }

    /**
     * The emitted token is not used directly; flatMap only sequences the user info fetch after the
     * session is created. Success is reported from onCompleted, after onNext has finished the
     * login tasks.
     */
    public void login(final String email, final String password, final LoginCallback callback) {
        authSessionController
                .createSessionObservable(new UserAuthBody(email, password),
                        ApiHelper.buildAuthHeaderValue(apiKey, apiSecret))
                .flatMap(token -> getUserInfoObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        handleOnLoginTasks(email, password, userInfo);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back every piece of local sign-in state, in case the session was
                        // created before the user info fetch failed.
                        clearUserInfo();
                        deleteAccount();
                        clearUserSessionIfExists();

                        callback.onLoginFail(e);
                    }
                });
    }

    /**
     * The account is created with the email from the fetched profile and an empty password, and
     * the user is always marked as new, whatever the server's new-user flag says.
     */
    public void loginWithNjuskalo(final String accessToken, final RegistrationCallback callback) {
        getRegistrationWithLoginObservable(new RegistrationBodyNjuskalo(accessToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginInfo>() {
                    @Override
                    public void onNext(LoginInfo loginInfo) {
                        handleOnLoginTasks(loginInfo.userInfo.getEmail(), "", loginInfo.userInfo, true);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onSuccess();
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        clearUserInfo();
                        clearUserSessionIfExists();

                        // Only RegistrationException carries a server status; any other error,
                        // such as a failed user info fetch, is reported as UNKNOWN_ERROR.
                        final RegistrationStatus regStatus;
                        if (e instanceof RegistrationException) {
                            regStatus = ((RegistrationException) e).getRegistrationStatus();
                        } else {
                            regStatus = RegistrationStatus.UNKNOWN_ERROR;
                        }
                        callback.onError(e.getMessage(), regStatus);
                    }
                });
    }

    /**
     * Unlike the token-based paths, the account is stored with the email and password the user
     * typed in the registration body.
     */
    public void register(final RegistrationBodyStandard body, final RegistrationCallback callback) {
        getRegistrationWithLoginObservable(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginInfo>() {
                    @Override
                    public void onNext(LoginInfo loginInfo) {
                        handleOnLoginTasks(body.getEmail(), body.getPassword(), loginInfo.userInfo, true);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onSuccess();
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        clearUserInfo();
                        clearUserSessionIfExists();

                        final RegistrationStatus regStatus;
                        if (e instanceof RegistrationException) {
                            regStatus = ((RegistrationException) e).getRegistrationStatus();
                        } else {
                            regStatus = RegistrationStatus.UNKNOWN_ERROR;
                        }
                        callback.onError(e.getMessage(), regStatus);
                    }
                });
    }

    public void logout() {
        // Set before the request starts, so the session controller knows an auth change is under
        // way while the retries run.
        authSessionController.setAuthInProgress(true);

        dataRepository.logout()
                .retry(LOGOUT_RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        // Local logout runs even after every retry has failed, so the user is
                        // always signed out on the device.
                        authSessionController.logout();
                    }

                    @Override
                    public void onNext(EmptyResult emptyResult) {
                        // Runs for any result, whether or not the server reported success.
                        authSessionController.logout();
                    }
                });
    }

    /**
     * Mutates the cached profile in place and persists it, so userInfo must not be null here.
     */
    public void updateUserLoyaltyPoints(int loyaltyPoints) {
        userInfo.setLoyaltyPoints(loyaltyPoints);
        setUserInfo(userInfo);
    }

    /**
     * A single instance handed out by getFacebookStatusCallback. On success it exchanges the
     * Facebook access token through the shared registration flow, and cancel or SDK errors are
     * only logged.
     */
    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            Timber.d(loginResult.getRecentlyGrantedPermissions()
                    .toString(), "Facebook session opened with permissions: ");

            // Posted before the server exchange, so listeners learn that the Facebook step
            // finished even if the registration request later fails.
            broadcastFacebookConnectSuccessEvent();

            getRegistrationWithLoginObservable(
                    new RegistrationBodyFacebook(loginResult.getAccessToken().getToken()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginInfo>() {
                        @Override
                        public void onNext(LoginInfo loginInfo) {
                            handleOnLoginTasks(loginInfo.userInfo.getEmail(), "", loginInfo.userInfo, loginInfo.isNewUser);
                        }

                        @Override
                        public void onCompleted() {
                            // Logs out of the Facebook SDK once the server exchange is over,
                            // whether it succeeded or failed, so the app's own session is the only
                            // one kept.
                            LoginManager.getInstance().logOut();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoginManager.getInstance().logOut();

                            clearUserInfo();
                            clearUserSessionIfExists();

                            broadcastSocialConnectFailedEvent(e.getMessage());
                        }
                    });
        }

        @Override
        public void onCancel() {
            Timber.d("Facebook connect canceled.");
        }

        @Override
        public void onError(FacebookException e) {
            Timber.d("Facebook connect error: %s", e.toString());
        }
    };

    /**
     * Returns the same callback object on every call.
     */
    public FacebookCallback<LoginResult> getFacebookStatusCallback() {
        return callback;
    }

    /**
     * Reports its outcome only through events: LoginEvent through handleOnLoginTasks on success,
     * or ResetPasswordFailEvent with a message on failure. The repository call is blocking, which
     * is why it sits inside Observable.create subscribed on io.
     */
    public void resetPassword(String requestToken, String newPassword) {
        Observable.create(subscriber -> {
            final EmptyResultWithMeta<ResetPasswordMeta> resultData;
            try {
                resultData = dataRepository.resetPassword(requestToken, newPassword);
            } catch (IOException error) {
                Timber.d("Error resetting password: " + error.getMessage());
                // A network failure also drops any existing session, so a half-authenticated state
                // does not remain.
                authSessionController.clearSession();
                subscriber.onError(new ResetPasswordException(resources.getString(
                        R.string.general_api_error_message)));
                return;
            }

            final boolean success = resultData.isSuccess();
            final Token userToken;
            if (success) {
                userToken = resultData.getMeta().getToken();
                // The session is created from the reset response's token before user info is
                // fetched, so the fetch and the later getToken() call both use it.
                authSessionController.createSession(userToken);

                Timber.d("Password reset successful, user's access token received");
                subscriber.onNext(userToken);
                subscriber.onCompleted();
            } else {
                Timber.d("Creating session through password reset failed, response did not contain "
                        + "necessary data");
                subscriber.onError(
                        new ResetPasswordException(
                                resources.getString(R.string.reset_password_activity_message_reset_unsuccessful)));
            }
        })
                .flatMap(token -> getUserInfoObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        Timber.d("Password reset successful");
                        // The account is stored with the fetched email and an empty password, and
                        // the user is not treated as new.
                        handleOnLoginTasks(userInfo.getEmail(), "", userInfo);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearUserInfo();
                        clearUserSessionIfExists();

                        broadcastPasswordResetFailed(e.getMessage());
                    }
                });
    }

    /**
     * Chains the Google token fetch into the shared registration flow. Failures reset local state
     * and post SocialConnectFailedEvent, and success is signalled only through LoginEvent.
     */
    public void loginWithGoogle(final Context appContext, final GoogleApiClient googleApiClient) {
        fetchGoogleTokenObservable(appContext, googleApiClient)
                .flatMap(
                        googleToken -> getRegistrationWithLoginObservable(new RegistrationBodyGoogle(googleToken)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginInfo>() {
                    @Override
                    public void onNext(LoginInfo loginInfo) {
                        handleOnLoginTasks(loginInfo.userInfo.getEmail(), "", loginInfo.userInfo, loginInfo.isNewUser);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearUserInfo();
                        clearUserSessionIfExists();

                        broadcastSocialConnectFailedEvent(e.getMessage());
                    }
                });
    }

    /**
     * GoogleAuthUtil.getToken blocks, so it runs inside the observable and callers subscribe on
     * io. An exception and a null token both become the same generic error.
     */
    private Observable<String> fetchGoogleTokenObservable(Context appContext,
            GoogleApiClient googleApiClient) {
        return Observable.create(subscriber -> {
            String token = null;

            final String accountName = Plus.AccountApi.getAccountName(googleApiClient);
            final Account account = new Account(accountName, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
            // Builds the scope string GoogleAuthUtil expects; for example, the scopes a and b give
            // "oauth2:a b".
            String scopes = "oauth2:" + TextUtils.join(" ", ApiHelper.getGoogleSignInScopes());

            Timber.d("Fetching Google access token with account: %s | scopes: %s", account.toString(),
                    (scopes));
            try {
                token = GoogleAuthUtil.getToken(appContext, account, scopes, null);
            } catch (IOException | GoogleAuthException e) {
                Timber.w("Error retrieving Google access token: " + e);
                subscriber.onError(
                        new Exception(resources.getString(R.string.general_api_error_message)));
                return;
            }

            if (token == null) {
                Timber.d("Error retrieving Google access token. Token was null.");
                subscriber.onError(
                        new Exception(resources.getString(R.string.general_api_error_message)));
            } else {
                Timber.d("Google access token retrieved successfully");
                subscriber.onNext(token);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Shared by the Njuskalo, standard, Facebook and Google paths. The blocking register call
     * becomes a RegistrationMeta, the session is opened with its token, and then the profile is
     * fetched and paired with the server's new-user flag.
     */
    private Observable<LoginInfo> getRegistrationWithLoginObservable(RegistrationBodyBase registrationBody) {
        return Observable.<RegistrationMeta>create(subscriber -> {
            final EmptyResultWithMeta<RegistrationMeta> resultData;
            try {
                resultData = dataRepository.register(registrationBody);
            } catch (IOException error) {
                Timber.w("Error while authenticating with Google access token: " + error.getMessage());
                // Any IOException from the register call becomes a RegistrationException with
                // UNKNOWN_ERROR, so subscribers always see a registration status.
                subscriber.onError(new RegistrationException(
                        resources.getString(R.string.registration_status_unexpected_error),
                        RegistrationStatus.UNKNOWN_ERROR));
                return;
            }
            handleRegistrationResult(resultData, subscriber);
        })
                .flatMap(
                        registrationMeta -> {
                            // The session is created before the profile fetch, so that request and
                            // handleOnLoginTasks both see the new token.
                            authSessionController.createSession(registrationMeta.getToken());
                            return createLoginInfoObservable(registrationMeta.isNewUser());
                        });
    }

    /**
     * On success it emits the meta and completes. Otherwise it maps the first server error code to
     * a status, or uses UNKNOWN_ERROR when there are no errors, and fails with the user-facing
     * message for that status.
     */
    private void handleRegistrationResult(EmptyResultWithMeta<RegistrationMeta> resultData,
            Subscriber<? super RegistrationMeta> subscriber) {
        if (resultData.isSuccess()) {
            Timber.d("Successfully registered!");
            subscriber.onNext(resultData.getMeta());
            subscriber.onCompleted();
        } else {
            RegistrationStatus registrationStatus = RegistrationStatus.UNKNOWN_ERROR;
            if (resultData.hasErrors()) {
                // Only the first error is used, and its code must parse as an integer; for
                // example, a code of "12" becomes RegistrationStatus.from(12).
                registrationStatus = RegistrationStatus.from(Integer.parseInt(resultData.getErrors().get(0).getCode()));
            }
            final String registrationErrorMessage =
                    RegistrationStatus.getRegistrationStatusUserMessage(resources, registrationStatus);
            Timber.d(registrationErrorMessage, "Error while registering: ");
            subscriber.onError(
                    new RegistrationException(registrationErrorMessage, registrationStatus));

            // The registration request was made with a token already tied to a user, so that session is dropped.
            if (registrationStatus == RegistrationStatus.ERROR_USER_REGISTERED) {
                Timber.e("An API request to /register, /register/facebook or /register/google endpoint was made "
                        + "with user associated access token.");
                authSessionController.clearSession();
            }
        }
    }

    /**
     * Checking for a user token first means failure paths can call this even when no session was
     * ever opened.
     */
    private void clearUserSessionIfExists() {
        if (authSessionController.hasUserToken()) {
            authSessionController.clearSession();
        }
    }

    private void broadcastSocialConnectFailedEvent(String message) {
        eventbus.post(new SocialConnectFailedEvent(message));
    }

    private void broadcastFacebookConnectSuccessEvent() {
        eventbus.post(new FacebookConnectSuccessEvent());
    }

    private void broadcastPasswordResetFailed(String errorMessage) {
        eventbus.post(new ResetPasswordFailEvent(errorMessage));
    }

    private void broadcastLoginEvent() {
        eventbus.post(new LoginEvent());
    }

    private void broadcastLogoutEvent() {
        eventbus.post(new LogoutEvent());
    }

    /**
     * Clears the profile and removes the device account, so isLoggedIn reports false, and then
     * posts LogoutEvent for the UI.
     */
    @Subscribe
    public void onEvent(final UserSessionDeletedEvent event) {
        clearUserInfo();

        deleteAccount();

        broadcastLogoutEvent();
    }

    /**
     * Resets only the profile; the device account is left in place.
     */
    @Subscribe
    public void onEvent(final UserSessionCreationFailedEvent event) {
        clearUserInfo();
    }

    /**
     * Copies a refreshed access token into the primary account and saves it through
     * updateAuthToken, so the account and the session hold the same token; it does nothing when
     * there is no account.
     */
    @Subscribe
    public void onEvent(final UserSessionUpdatedEvent event) {
        final UserAccount account = accountController.getPrimaryAccount();
        if (account != null) {
            account.setAuthToken(event.getAccessToken());
            accountController.updateAuthToken(account);
        }
    }

    /**
     * Pairs a fetched profile with the server's new-user flag, so handleOnLoginTasks can decide
     * whether to prompt for a promo code.
     */
    static final class LoginInfo {
        final UserInfo userInfo;
        final boolean isNewUser;

        LoginInfo(UserInfo userInfo, boolean isNewUser) {
            this.userInfo = userInfo;
            this.isNewUser = isNewUser;
        }
    }

    /**
     * Called only after a successful fetch, once the profile is already cached.
     */
    public interface UserInfoRefreshListener {
        void onUserInfoRefreshed(UserInfo userInfo);
    }

    /**
     * onSuccess receives true when the update included both the new and the current password;
     * rejected updates with a password go to onErrorIncorrectPassword, and all other failures go
     * to onError.
     */
    public interface UserInfoUpdateListener {
        void onSuccess(boolean isPasswordChanged);

        void onError(String errorMessage);

        void onErrorIncorrectPassword(String errorMessage);
    }
}
