/*
 * Sends one GET request carrying the transaction id as a query parameter. getIntent builds the
 * start intent and adds the id only when it is not blank. onHandleIntent ignores intents without
 * that extra; otherwise it makes the request on the service's worker thread, so the blocking call
 * stays off the main thread. An IOException from the request is logged to the crash reporter
 * instead of being thrown.
 */
package com.welvenor.android.disu.tracking;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.welvenor.android.disu.core.utils.Strings;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppInstallService extends IntentService {

    public static final String REFERRER_KEY = "referrer";
    public static final String TRANSACTION_ID_KEY = "transaction_id";
    private static final String BASE_URL = "http://tracking.example/SP2J";
    // The system property points the tracking call at another host, e.g. a test server.
    public static final String TRACKING_URL_PROPERTY = "wgw.install.tracking";

    public AppInstallService() {
        // This name is used for the service's worker thread.
        super("InstallReferrerService");
    }

    public static Intent getIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, AppInstallService.class);
        if (!Strings.isBlank(transactionId)) {
            intent.putExtra(TRANSACTION_ID_KEY, transactionId);
        }

        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.hasExtra(TRANSACTION_ID_KEY)) {
            try {
                String transactionId = intent.getStringExtra(TRANSACTION_ID_KEY);
                performHttpRequestTracking(transactionId);
            } catch (IOException e) {
                Crashlytics.getInstance().core.logException(e);
            }
        }
    }

    private String performHttpRequestTracking(String transactionId) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(System.getProperty(TRACKING_URL_PROPERTY, BASE_URL) + "?" + TRANSACTION_ID_KEY + "=" + transactionId)
                .build();

        Response response = client.newCall(request).execute();
        return response.body().string();
    }
}
