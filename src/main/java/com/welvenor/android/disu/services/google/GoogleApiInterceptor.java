/*
 * Rewrites each request's URL to append a key query parameter and a language parameter taken from
 * the current locale, then sends the rewritten request on.
 */
package com.welvenor.android.disu.services.google;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.services.WgwApiConstants;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the API key and the app's language to every place request.
 */
public class GoogleApiInterceptor implements Interceptor {

    private final LocaleController localeController;
    /**
     * The key is read once, when the interceptor is built. The language is read on every request,
     * so a locale change applies immediately.
     */
    private final String apiKey = new WgwApiConstants().getApiKey();

    @Inject
    public GoogleApiInterceptor(LocaleController localeController) {
        this.localeController = localeController;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addQueryParameter appends rather than replaces, so a URL that already carries key or
        // language ends up with a second value.
        final HttpUrl url = chain.request().url().newBuilder()
                .addQueryParameter("key", apiKey)
                .addQueryParameter("language", localeController.getLocale().getLanguage())
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
