/*
 * Wires the pieces used to reach the OAuth token endpoint and tags each with @AuthApi, so Dagger
 * keeps them apart from unqualified bindings of the same types. The interceptor list feeds the
 * client, and the endpoint URL is built from ApiConstants. The @AuthApi Retrofit is turned into
 * the AuthApiService.
 */
package com.welvenor.android.disu.services.auth;

import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiConstants;
import com.welvenor.android.disu.services.BaseRequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

@Module(includes = CoreAuthApiModule.class)
public class AuthApiModule {

    // The token endpoint is AUTH_PATH + "token" under the API's base URL.
    private static final String AUTH_PATH = "oauth/";

    @Provides
    @AuthApi
    @PerApplication
    public List<Interceptor> interceptors(BaseRequestInterceptor baseRequestInterceptor,
            HttpLoggingInterceptor httpLoggingInterceptor, AuthErrorInterceptor authErrorInterceptor) {
        // Application interceptors run in list order, so the headers are set before
        // AuthErrorInterceptor, and the logging interceptor, innermost, records the request with
        // those headers.
        final List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(baseRequestInterceptor);
        interceptors.add(authErrorInterceptor);
        interceptors.add(httpLoggingInterceptor);
        return interceptors;
    }

    @Provides
    @AuthApi
    @PerApplication
    public OkHttpClient okHttpClient(OkHttpClient okHttpClient, @AuthApi List<Interceptor> interceptors) {
        // newBuilder keeps the base client's settings and leaves that client unchanged; the list
        // is appended after any interceptors it already has.
        final OkHttpClient.Builder client = okHttpClient.newBuilder();
        client.interceptors().addAll(interceptors);
        return client.build();
    }

    @Provides
    @AuthApi
    @PerApplication
    public HttpUrl provideAuthEndpoint(ApiConstants apiConstants) {
        return HttpUrl.parse(apiConstants.getBaseUrl() + AUTH_PATH);
    }

    @Provides
    @PerApplication
    public AuthApiService authApiService(@AuthApi Retrofit retrofit) {
        return retrofit.create(AuthApiService.class);
    }
}
