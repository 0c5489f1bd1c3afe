/*
 * Declares the Retrofit endpoints of the resource API as RxJava calls. Each method returns an
 * Observable of a full Retrofit Response around a JSON:API document, so callers can read status
 * codes and headers as well as the parsed resource. Every call takes the Authorization header
 * value from the caller. Paths resolve against the base URL of the Retrofit instance that
 * implements this interface.
 */
package com.welvenor.android.kerber;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ResourceApiService {

  @POST("auth/password-reset")
  Observable<Response<JSONAPIDocument<BaseResource>>> resetPassword(
      @Header("Authorization") String authorization,
      @Body JSONAPIDocument<ResetPasswordResource> body);

  /**
   * Native and Facebook registration post to the same path; they differ only in body type and in
   * the type the response is parsed as.
   */
  @POST("user/register")
  Observable<Response<JSONAPIDocument<BaseResource>>> registerUserNative(
      @Header("Authorization") String authorization,
      @Header("Signed-Request") String signedRequest,
      @Body JSONAPIDocument<RegisterNativeResource> body);

  @POST("user/register")
  Observable<Response<JSONAPIDocument<UserResource>>> registerUserFacebook(
      @Header("Authorization") String authorization,
      @Header("Signed-Request") String signedRequest,
      @Body JSONAPIDocument<RegisterFacebookResource> body);

  @POST("user/facebook/fetch-not-connected")
  Observable<Response<JSONAPIDocument<UserResource>>> facebookCheckRegisteredNative(
      @Header("Authorization") String authorization,
      @Body JSONAPIDocument<FacebookNotConnectedResource> body);

  @POST("devices")
  Observable<Response<JSONAPIDocument<DevicesResource>>> registerDevice(
      @Header("Authorization") String authorization,
      @Body JSONAPIDocument<DevicesResource> body);

  /**
   * The uuid argument fills the {uuid} path segment, so it picks which registered device is
   * patched.
   */
  @PATCH("devices/{uuid}")
  Observable<Response<JSONAPIDocument<DevicesResource>>> updateDevice(
      @Path("uuid") String uuid,
      @Header("Authorization") String authorization,
      @Body JSONAPIDocument<DevicesResource> body);
}
