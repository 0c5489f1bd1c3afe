/*
 * Reads the install referrer string from the broadcast and pulls out the transaction id value if
 * there is one. It always starts AppInstallService with that id. When no id is found, the id
 * passed is null and the service intent carries no id extra.
 */
package com.welvenor.android.disu.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("AppInstallReceiver onReceive called");

        String transactionId = null;
        if (intent.hasExtra(AppInstallService.REFERRER_KEY)) {
            Bundle extras = intent.getExtras();
            String referrer = extras.getString(AppInstallService.REFERRER_KEY);
            int index = referrer.indexOf(AppInstallService.TRANSACTION_ID_KEY);

            if (index != -1) {
                // skip the key and the following '=' separator; the value ends at the next '&'
                int startIndex = index + AppInstallService.TRANSACTION_ID_KEY.length() + 1;
                // For referrer "utm_source=x&transaction_id=abc&k=1" the value is "abc". Without a
                // later '&', the rest of the string is taken.
                int endIndex = referrer.indexOf('&', startIndex);
                transactionId = endIndex == -1 ? referrer.substring(startIndex) : referrer.substring(startIndex, endIndex);
            }
        }
        context.startService(AppInstallService.getIntent(context, transactionId));
    }
}
