package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.services.ApiConstants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The OAuth token endpoint. The body picks the grant: ClientAuthBody (client credentials),
 * UserAuthBody (password) or RefreshTokenBody (refresh token). It is declared as Object so that
 * Gson writes the fields of the body's own class, not only those of ClientAuthBody.
 */
public interface AuthApiService {

    @Headers(ApiConstants.HEADER_CONTENT_TYPE_FULL_OAUTH)
    @POST("token")
    Call<Token> getToken(@Header(ApiConstants.HEADER_AUTHORIZATION) String basicAuthHeader,
            @Body Object body);
}
