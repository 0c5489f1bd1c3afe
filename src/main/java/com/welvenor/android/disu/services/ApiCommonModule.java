/*
 * Dagger module that exposes API and web configuration strings, each under its own qualifier and
 * created once per application scope. The web base URL, key and secret come from the injected
 * ApiConstants instance. The redirect path and API version are fixed constants of that class.
 */
package com.welvenor.android.disu.services;

import com.welvenor.android.disu.di.qualifiers.ApiKey;
import com.welvenor.android.disu.di.qualifiers.ApiSecret;
import com.welvenor.android.disu.di.qualifiers.ApiVersion;
import com.welvenor.android.disu.di.qualifiers.WebAuthRedirectPath;
import com.welvenor.android.disu.di.qualifiers.WebBaseUrl;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

/**
 * Common API module providing API configuration values
 */
@dagger.Module public final class ApiCommonModule {

    @WebBaseUrl @PerApplication @Provides String provideWebBaseUrl(ApiConstants apiConstants) {
        return apiConstants.getWebBaseUrl();
    }

    /**
     * Returns a format string with two %s placeholders, the first for access_token and the second
     * for redirect.
     */
    @WebAuthRedirectPath @PerApplication @Provides String provideWebAuthRedirectPath() {
        return ApiConstants.WEB_AUTH_REDIRECT_PATH;
    }

    @ApiKey @PerApplication @Provides String provideApiKey(ApiConstants apiConstants) {
        return apiConstants.getApiKey();
    }

    @ApiSecret @PerApplication @Provides String provideApiSecret(ApiConstants apiConstants) {
        return apiConstants.getApiSecret();
    }

    @ApiVersion @PerApplication @Provides String provideApiVersion() {
        return ApiConstants.API_VERSION;
    }
}
