/*
 * Provides the place-search Retrofit, bound without a qualifier. It derives a client from the
 * shared OkHttpClient, appends the injected interceptors and uses the places base URL with a Gson
 * converter.
 */
package com.welvenor.android.disu.services.google;

import com.google.gson.Gson;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.WgwApiConstants;

import java.util.List;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class CoreGoogleApiModule {

    @Provides
    @PerApplication
    Retrofit provideGoogleRetrofit(OkHttpClient okHttpClient, List<Interceptor> interceptors, Gson gson) {
        // newBuilder shares the original client's pool and settings but copies its interceptor
        // list, so adding here leaves the shared client unchanged. The added interceptors run in
        // list order.
        final OkHttpClient.Builder client = okHttpClient.newBuilder();
        client.interceptors().addAll(interceptors);
        return new Retrofit.Builder()
                .client(client.build())
                .baseUrl(new WgwApiConstants().getPlacesBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
