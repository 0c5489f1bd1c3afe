package com.welvenor.android.disu.tracking;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvenor.android.disu.services.WgwApiConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * B2: the install-referrer broadcast reaches AppInstallReceiver, which starts AppInstallService,
 * which hands the referrer's transaction id to the tracking host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallReceiverTest {

    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(WgwApiConstants.SERVER_PROPERTY, server);
        System.setProperty(AppInstallService.TRACKING_URL_PROPERTY, server + "SP2J");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppInstallService.TRACKING_URL_PROPERTY);
        StubServer.stop(server);
    }

    @Test
    public void installReferrerDeliversItsTransactionId() {
        final Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra(AppInstallService.REFERRER_KEY,
                        "utm_source=partner&transaction_id=T-4711&utm_medium=cpc"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!AppInstallService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(AppInstallService.class, started).create().get().onHandleIntent(started);

        assertEquals("[\"T-4711\"]", StubServer.state(server).get("installs").toString());
    }
}
