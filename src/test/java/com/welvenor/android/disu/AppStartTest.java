package com.welvenor.android.disu;

import android.content.Context;

import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.utils.CrashReportingTree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import timber.log.Timber;

import static com.welvenor.android.disu.AppTestSupport.device;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Android creates App from the manifest; it builds the graph and runs AppController.onApplicationCreated,
 * whose device registration reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void appFromManifestBuildsGraphAndRunsStartUp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.get());
        assertNotNull(app.appController);

        // framework init: crash-reporting tree and the asset fonts
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashReportingTree));
        assertNotNull(FontUtils.getPlatformMedium());
        // migration ran, the update tutorial is due for this version, the app language is set
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("is_migration_2_28_done", false));
        assertTrue(app.component().updateTutorialController().shouldFetchUpdateTutorial());
        assertEquals("de", Locale.getDefault().getLanguage());

        // the device is registered, anonymously, under the id the app sends with every request
        waitUntil("device registration", () -> device() != null && device().has("registration"));
        assertTrue(device().getAsJsonObject("registration").get("active").getAsBoolean());
        assertFalse(device().has("userId"));
    }
}
