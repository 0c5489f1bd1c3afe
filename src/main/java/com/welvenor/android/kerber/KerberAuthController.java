/*
 * Runs the sign-in, registration, password-reset and Facebook flows against an auth service and a
 * resource service, delivering results through callbacks. Each public operation first obtains a
 * Token by one of four grants: password, password plus Facebook token, Facebook token exchange, or
 * client credentials. It then passes that token through registerDeviceObservable, so the device
 * record is written before anything else happens. Network work runs on the io scheduler and
 * callbacks fire on the Android main thread. The constructor fills the shared Config with device
 * details, and every token request and device body reads from it afterwards.
 */
package com.welvenor.android.kerber;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class KerberAuthController {
  private final AuthApiService authApiService;
  private final ResourceApiService resourceApiService;
  /**
   * Holds client credentials and device details; the constructor mutates the caller's Config
   * object, and later calls read it on every request.
   */
  private final Config config;

  public KerberAuthController(Context context, Config config) {
    // Must run before the module factories, so that the Config they receive already carries
    // platform, manufacturer, model and OS version.
    completeConfiguration(config);
    this.config = config;
    authApiService = AuthModule.provideAuthApiService(context, config);
    resourceApiService = ResourceModule.provideResourceApiService(context, config);
  }

  private void completeConfiguration(Config config) {
    config.setPlatform("android");
    config.setManufacturer(Build.MANUFACTURER);
    config.setModel(Build.MODEL);
    // Stored as text, so API level 28 is sent as "28".
    config.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
  }

  public void login(String username, String password, @NonNull final LoginCallback loginCallback) {
    // Only after the password grant and the device update both succeed does onNext receive the
    // token; the emitted token is the one returned by the grant, passed through unchanged.
    loginObservable(username, password)
        .flatMap(token -> registerDeviceObservable(token))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Token>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error while logging: %s", e.getMessage());
            // Grant failures already arrive as LoginException from tokenObservable; other
            // throwables, such as the IOException from device registration, are wrapped with only
            // their message.
            if (e instanceof LoginException) {
              loginCallback.onFailure((LoginException) e);
            } else {
              loginCallback.onFailure(new LoginException(e.getMessage()));
            }
          }

          @Override
          public void onNext(Token token) {
            Timber.d("Login success with token: %s", token.getAccessToken());
            loginCallback.onSuccess(token.getAccessToken());
          }
        });
  }

  public void registerUserNative(
      RegisterNativeBody registerNativeBody,
      @NonNull final KerberCallback<EmptyData> callback) {

    // The same document is both signed and sent, so the signature covers exactly the body the
    // server receives.
    final JSONAPIDocument<RegisterNativeResource> body =
        getRegistrationNativeBody(registerNativeBody);

    // The signature is computed on the calling thread before subscription; only the network steps
    // move to the io scheduler.
    String signedRequest =
        ApiUtils.getSignedRequestValue(body, ResourceModule.provideResourceConverter());

    // Registration uses an app-level client-credentials token as bearer, since no user token
    // exists yet.
    clientObservable()
        .flatMap(token -> registerDeviceObservable(token))
        .flatMap(token -> resourceApiService.registerUserNative(
                ApiUtils.createAuthHeaderValueBearer(token.getAccessToken()),
                signedRequest, body
            )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response<JSONAPIDocument<BaseResource>>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error on user registration: %s", e.getMessage());
            // Token or device failures lose their detail and are reported as an empty Errors; HTTP
            // errors from the registration call itself reach onNext and are parsed there.
            callback.onFailure(new Errors());
          }

          @Override
          public void onNext(Response<JSONAPIDocument<BaseResource>> response) {
            // isSuccessful is true for any 2xx status; anything else is decoded into Errors by
            // ApiUtils.
            if (response.isSuccessful()) {
              callback.onSuccess(new EmptyData());
            } else {
              callback.onFailure(ApiUtils.getErrors(response));
            }
          }
        });
  }

  public void facebookLogin(String accessToken,
      @NonNull final FacebookLoginCallback callback) {
    facebookLoginObservable(accessToken)
        .flatMap(token -> registerDeviceObservable(token))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Token>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error while login with facebook: %s", e.getMessage());
            // May issue a further request before the callback fires, so failure can arrive
            // noticeably later than the original error.
            handleFacebookLoginError(accessToken, e, callback);
          }

          @Override
          public void onNext(Token token) {
            Timber.d("Facebook login success with token: %s", token.getAccessToken());
            callback.onSuccess(token.getAccessToken());
          }
        });
  }

  public void facebookRegistration(
      RegisterFacebookBody body,
      final KerberCallback<EmptyData> callback) {

    // Fields are copied one by one into the resource that gets signed; the same requestBody
    // instance is signed and sent.
    RegisterFacebookResource bodyResource = new RegisterFacebookResource(
        body.getEmail(),
        body.getUsername(),
        body.getToken(),
        body.isReceiveNewsletter(),
        body.isAcceptTerms()
    );
    final JSONAPIDocument<RegisterFacebookResource> requestBody =
        new JSONAPIDocument<>(bodyResource);

    String signedRequest =
        ApiUtils.getSignedRequestValue(requestBody, ResourceModule.provideResourceConverter());

    clientObservable()
        .flatMap(token -> registerDeviceObservable(token))
        .flatMap(token -> resourceApiService.registerUserFacebook(
            ApiUtils.createAuthHeaderValueBearer(token.getAccessToken()),
            signedRequest,
            requestBody
        ))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response<JSONAPIDocument<UserResource>>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error on user registration: %s", e.getMessage());
            callback.onFailure(new Errors());
          }

          @Override
          public void onNext(Response<JSONAPIDocument<UserResource>> response) {
            if (response.isSuccessful()) {
              callback.onSuccess(new EmptyData());
            } else {
              callback.onFailure(ApiUtils.getErrors(response));
            }
          }
        });
  }

  public void connectFacebookWithNjuskalo(
      String username,
      String password,
      String facebookAccessToken,
      @NonNull final LoginCallback loginCallback) {
    // Identical in structure and error mapping to login; the only difference is that the Facebook
    // access token travels with the password grant.
    connectFacebookWithNjuskaloObservable(username, password, facebookAccessToken)
        .flatMap(token -> registerDeviceObservable(token))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Token>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error while logging: %s", e.getMessage());
            if (e instanceof LoginException) {
              loginCallback.onFailure((LoginException) e);
            } else {
              loginCallback.onFailure(new LoginException(e.getMessage()));
            }
          }

          @Override
          public void onNext(Token token) {
            Timber.d("Login success with token: %s", token.getAccessToken());
            loginCallback.onSuccess(token.getAccessToken());
          }
        });
  }

  public void requestPasswordReset(
      String email,
      @NonNull final KerberCallback<EmptyData> callback) {

    // getResetPasswordBody is evaluated inside the flatMap, so the body is built on the io thread
    // once the token arrives.
    clientObservable()
        .flatMap(token -> registerDeviceObservable(token))
        .flatMap(token -> resourceApiService.resetPassword(
            ApiUtils.createAuthHeaderValueBearer(token.getAccessToken()),
            getResetPasswordBody(email)
        ))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response<JSONAPIDocument<BaseResource>>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error on password reset: %s", e.getMessage());
            // As in registration, only HTTP-level errors from the reset call produce a populated
            // Errors.
            callback.onFailure(new Errors());
          }

          @Override
          public void onNext(Response<JSONAPIDocument<BaseResource>> response) {
            if (response.isSuccessful()) {
              callback.onSuccess(new EmptyData());
            } else {
              callback.onFailure(ApiUtils.getErrors(response));
            }
          }
        });
  }

  /**
   * Decision tree: a LoginException coded NOT_REGISTERED_WITH_FACEBOOK triggers a server check for
   * a matching native account. Any other LoginException is forwarded with its code and a null
   * user. Any other throwable is forwarded with only its message.
   */
  private void handleFacebookLoginError(
      String accessToken,
      Throwable e,
      @NonNull FacebookLoginCallback callback) {
    if (e instanceof LoginException) {
      if (((LoginException) e).getErrorCode().equals(ErrorCode.NOT_REGISTERED_WITH_FACEBOOK)) {
        // Every branch of this check ends in onFailure, because even a successful response means
        // the user must take another step.
        checkNativeRegisteredObservable(accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Response<JSONAPIDocument<UserResource>>>() {
              @Override
              public void onCompleted() {}

              @Override
              public void onError(Throwable e) {
                callback.onFailure(new FacebookLoginException(e.getMessage()));
              }

              @Override
              public void onNext(
                  Response<JSONAPIDocument<UserResource>> response) {
                if (response.isSuccessful()) {
                  handleCheckNativeRegistrationSuccessResponse(response.body().get(), callback);
                } else {
                  handleCheckNativeRegistrationFailedResponse(response, callback);
                }
              }
            });
      } else {
        // The original error code is kept so the caller can tell grant failures apart.
        FacebookLoginException fbException = new FacebookLoginException(
            ((LoginException) e).getErrorCode(),
            e.getMessage(),
            null);
        callback.onFailure(fbException);
      }
    } else {
      callback.onFailure(new FacebookLoginException(e.getMessage()));
    }
  }

  /**
   * Obtains a fresh client token and re-registers the device, then posts the Facebook access token
   * wrapped in a resource.
   */
  private Observable<Response<JSONAPIDocument<UserResource>>> checkNativeRegisteredObservable(
      String accessToken) {
    return clientObservable()
        .flatMap(token -> registerDeviceObservable(token))
        .flatMap(token -> resourceApiService.facebookCheckRegisteredNative(
                ApiUtils.createAuthHeaderValueBearer(token.getAccessToken()),
                new JSONAPIDocument<>(new FacebookNotConnectedResource(accessToken))
            )
        );
  }

  private void handleCheckNativeRegistrationSuccessResponse(
      UserResource userResource, @NonNull FacebookLoginCallback callback) {
    Timber.d("User already native registered!");
    // The existing account's username and email travel inside the exception, so the caller can
    // offer to link accounts.
    User user = new User(userResource.getUsername(), userResource.getEmail());
    callback.onFailure(new FacebookLoginException(
        ErrorCode.REGISTERED_NATIVE,
        "User already native registered!",
        user));
  }

  private void handleCheckNativeRegistrationFailedResponse(
      Response<JSONAPIDocument<UserResource>> response,
      @NonNull FacebookLoginCallback callback) {
    // Only the first error is inspected; any further errors in the response are ignored.
    Errors errors = ApiUtils.getErrors(response);
    if (errors.hasErrors()) {
      Error error = errors.getFirstError();
      // The id is compared as an exact string, so a differently spelled id falls to the generic
      // branch.
      if (error.getId().equals("facebook.user.not.found")) {
        String email = ApiUtils.getFacebookEmailFromMeta(error.getMeta());
        // An email found in the error's meta yields NOT_REGISTERED_WITH_FACEBOOK with a User
        // holding that email; a null or empty email yields a plain message-only exception.
        if (email != null && !email.isEmpty()) {
          callback.onFailure(new FacebookLoginException(
              ErrorCode.NOT_REGISTERED_WITH_FACEBOOK, error.getErrorMessage(), new User(email)));
        } else {
          callback.onFailure(new FacebookLoginException(error.getErrorMessage()));
        }
      } else {
        callback.onFailure(new FacebookLoginException(error.getErrorMessage()));
      }
    } else {
      // When the body carries no parsed errors, the HTTP reason phrase is the only message
      // available.
      callback.onFailure(new FacebookLoginException(response.message()));
    }
  }

  private Observable<Token> loginObservable(String username, String password) {
    // Password grant authenticated with HTTP Basic over client id and secret; the user credentials
    // go as form fields.
    Call<Token> call = authApiService.login(
        "password",
        username,
        password,
        Scope.LOGIN,
        ApiUtils.createAuthHeaderValueBasic(config.getClientId(), config.getClientSecret())
    );
    return tokenObservable(call);
  }

  private Observable<Token> connectFacebookWithNjuskaloObservable(
      String username,
      String password,
      String facebookAccessToken) {
    Call<Token> call = authApiService.connectFacebookWithNjuskalo(
        "password",
        username,
        password,
        Scope.LOGIN,
        facebookAccessToken,
        ApiUtils.createAuthHeaderValueBasic(config.getClientId(), config.getClientSecret())
    );
    return tokenObservable(call);
  }

  private Observable<Token> facebookLoginObservable(String accessToken) {
    Call<Token> call = authApiService.facebookLogin(
        ApiUtils.createAuthHeaderValueBasic(config.getClientId(), config.getClientSecret()),
        new FacebookLoginBody(accessToken)
    );
    return tokenObservable(call);
  }

  private Observable<Token> clientObservable() {
    // Client-credentials grant with no user; used as bearer for calls made before the user is
    // signed in.
    Call<Token> call = authApiService.clientAuthorization(
        "client_credentials",
        Scope.CLIENT_AUTHORIZATION,
        ApiUtils.createAuthHeaderValueBasic(config.getClientId(), config.getClientSecret())
    );
    return tokenObservable(call);
  }

  /**
   * The Call is created fresh by each caller and executed synchronously when the Observable is
   * subscribed, so it runs on whichever scheduler subscribeOn chose.
   */
  private Observable<Token> tokenObservable(final Call<Token> call) {
    return Observable.create(subscriber -> {
      Token token = null;
      try {
        Response<Token> response = call.execute();
        // A non-2xx grant response is decoded with the auth Retrofit instance's converter and
        // thrown, then caught just below, so it reaches onError instead of escaping the lambda.
        if (!response.isSuccessful()) {
          OAuthError error = ApiUtils.createOAuthError(AuthModule.retrofit, response);
          throw new LoginException(error);
        }
        token = response.body();
      } catch (IOException ex) {
        subscriber.onError(new LoginException(ex.getMessage()));
        // Returning here prevents onNext and onCompleted after onError.
        return;
      } catch (LoginException e) {
        subscriber.onError(e);
        return;
      }

      // The parsed body is emitted exactly once, followed by completion, so flatMap downstream
      // sees one token.
      subscriber.onNext(token);
      subscriber.onCompleted();
    });
  }

  /**
   * Emits the input token unchanged once the device record exists. For example, an update answered
   * with 404 leads to registerDevice; a 201 from that emits the token. A 500 on update, or any
   * failed register, errors with an IOException holding the error body text.
   */
  final Observable<Token> registerDeviceObservable(Token token) {
    final String authHeader = ApiUtils.createAuthHeaderValueBearer(
        token.getAccessToken());
    final JSONAPIDocument<DevicesResource> deviceBody =
        getDeviceBody();

    // Update the device; if the server does not know it yet (404), register it instead.
    return resourceApiService.updateDevice(
        config.getDeviceId(),
        authHeader, deviceBody)
        .flatMap(
            updateResponse -> updateResponse.isSuccessful()
                ? Observable.just(token)
                : updateResponse.code() == 404
                ? resourceApiService
                .registerDevice(authHeader, deviceBody)
                .flatMap(
                    registerResponse -> registerResponse.isSuccessful()
                        ? Observable.just(token)
                        : Observable.error(new IOException(errorBodyString(registerResponse)))
                )
                : Observable.error(new IOException(errorBodyString(updateResponse)))
        );
  }

  /**
   * Supplies the exception text from the raw error body; if reading the body fails, the read
   * error's own message is used instead.
   */
  private static String errorBodyString(Response<?> response) {
    try {
      return response.errorBody().string();
    } catch (IOException e) {
      return e.getMessage();
    }
  }

  private JSONAPIDocument<RegisterNativeResource> getRegistrationNativeBody(
      RegisterNativeBody body) {
    // The native body carries the password inside the signed document, together with the
    // newsletter and terms flags.
    return new JSONAPIDocument<>(new RegisterNativeResource(body.getEmail(),
        body.getUsername(), body.getPassword(), body.isReceiveNewsletter(), body.isAcceptTerms()));
  }

  private JSONAPIDocument<ResetPasswordResource> getResetPasswordBody(String email) {
    return new JSONAPIDocument<>(new ResetPasswordResource(email));
  }

  /**
   * Combines the caller-supplied device id and app version with the values completeConfiguration
   * wrote, so it depends on the constructor having run first.
   */
  private JSONAPIDocument<DevicesResource> getDeviceBody() {
    DevicesResource resource = new DevicesResource(
        config.getDeviceId(),
        config.getManufacturer(),
        config.getPlatform(),
        config.getModel(),
        config.getOsVersion(),
        config.getAppVersionName()
    );
    return new JSONAPIDocument<>(resource);
  }

}
