/*
 * Rewrites each outgoing request with a content type, a device platform and a device id, then
 * passes it down the OkHttp chain. getDeviceId reads the id from a private preferences file named
 * after the app's package. If no id is stored yet, it creates a random UUID and stores it, so
 * every later request sends that same id.
 */
package com.welvenor.android.disu.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;

import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every API call carries: the JSON:API content type and the device's id and
 * platform. The device id is made once per installation and kept in the app's preferences.
 */
@PerApplication
public class BaseRequestInterceptor implements Interceptor {

    private static final String DEVICE_ID_KEY = "device_id";

    private final Context context;

    @Inject
    public BaseRequestInterceptor(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value of the same name already on the request rather than adding a
        // second one.
        final Request request = chain.request().newBuilder()
                .header(ApiConstants.HEADER_CONTENT_TYPE, ApiConstants.HEADER_CONTENT_TYPE_VALUE)
                .header(ApiConstants.HEADER_DEVICE_ID, getDeviceId())
                .header(ApiConstants.HEADER_DEVICE_PLATFORM, ApiConstants.DEVICE)
                .build();
        return chain.proceed(request);
    }

    /**
     * Synchronized so that two threads that both find no stored id cannot each create and send a
     * different UUID.
     */
    private synchronized String getDeviceId() {
        final SharedPreferences preferences =
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String deviceId = preferences.getString(DEVICE_ID_KEY, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID_KEY, deviceId).apply();
        }
        return deviceId;
    }
}
