/*
 * Binds the place API's interceptor list and GoogleApiService. It includes CoreGoogleApiModule,
 * whose Retrofit creates the service.
 */
package com.welvenor.android.disu.services.google;

import com.welvenor.android.disu.di.scopes.PerApplication;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

@Module(includes = CoreGoogleApiModule.class)
public class GoogleApiModule {

    @Provides
    @PerApplication
    List<Interceptor> provideGoogleInterceptors(HttpLoggingInterceptor httpLoggingInterceptor,
            GoogleApiInterceptor googleApiInterceptor) {
        final List<Interceptor> interceptors = new ArrayList<>();
        // Order matters here. The API interceptor comes first, so the logging interceptor after it
        // sees and logs the URL with the key and language already added.
        interceptors.add(googleApiInterceptor);
        interceptors.add(httpLoggingInterceptor);
        return interceptors;
    }

    @Provides
    @PerApplication
    GoogleApiService provideGoogleApiService(Retrofit retrofit) {
        return retrofit.create(GoogleApiService.class);
    }
}
