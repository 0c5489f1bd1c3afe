/*
 * Declares the Retrofit calls to the auth server's token endpoints. Each call returns a Call of
 * Token and takes the full Authorization header value as a parameter, so the caller must build it
 * (for example, with the Basic or Bearer helpers in ApiUtils). The three calls to "token" are
 * form-encoded, and grant_type selects the flow. The call to "token/facebook" sends a JSON body
 * instead.
 */
package com.welvenor.android.kerber;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

interface AuthApiService {

    @FormUrlEncoded
    @POST("token")
    Call<Token> login(@Field("grant_type") String grantType,
                      @Field("username") String username,
                      @Field("password") String password,
                      @Field("scope") String scope,
                      @Header("Authorization") String authorization);

    /**
     * Same form as login plus a facebook_access_token field, so a password login and a Facebook
     * token travel in one request.
     */
    @FormUrlEncoded
    @POST("token")
    Call<Token> connectFacebookWithNjuskalo(@Field("grant_type") String grantType,
                                @Field("username") String username,
                                @Field("password") String password,
                                @Field("scope") String scope,
                                @Field("facebook_access_token") String facebookAccessToken,
                                @Header("Authorization") String authorization);

    /**
     * Client-level token request with no user fields; GrantType.REGISTER_APP supplies
     * client_credentials for grant_type.
     */
    @FormUrlEncoded
    @POST("token")
    Call<Token> clientAuthorization(@Field("grant_type") String grantType,
                                    @Field("scope") String scope,
                                    @Header("Authorization") String authorization);

    @POST("token/facebook")
    Call<Token> facebookLogin(@Header("Authorization") String authorization,
                              @Body FacebookLoginBody body);

}
