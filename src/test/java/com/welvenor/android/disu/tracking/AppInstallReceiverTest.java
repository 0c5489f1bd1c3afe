/*
 * Sends the install-referrer broadcast to the app's own package, finds the AppInstallService start
 * it leads to, runs that service's onHandleIntent by hand and checks that the server state lists
 * only the referrer's transaction id.
 */
package com.welvenor.android.disu.tracking;

import android.app.Application;
import android.content.Intent;

import com.welvenor.android.disu.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.serverState;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The install-referrer broadcast reaches AppInstallReceiver, which starts AppInstallService,
 * which hands the referrer's transaction id to the tracking host (the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallReceiverTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void installReferrerDeliversItsTransactionId() {
        final Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra(AppInstallService.REFERRER_KEY,
                        "utm_source=partner&transaction_id=T-4711&utm_medium=cpc"));
        idle();

        Intent started;
        // Other services may have been started first, so the recorded starts are taken in order
        // until the one for AppInstallService appears.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!AppInstallService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric records started services without running them, so the service is built and
        // handed the Intent here.
        Robolectric.buildService(AppInstallService.class, started).create().get().onHandleIntent(started);

        // Of the referrer's three parameters, only transaction_id reaches the server.
        assertEquals("[\"T-4711\"]", serverState().get("installs").toString());
    }
}
