/*
 * Wraps an IOLSession of type OEWA behind opt-in, opt-out and view-tracking calls. The constructor
 * refuses to run when the OEWA toggle is off, initialises the library, and opts in at once if the
 * INFONLINE_ENABLED setting is true. The session field doubles as the opt-in state: optOut clears
 * it, and trackView sends nothing while it is null.
 */
package com.brivitro.android.tracking;

import android.content.Context;

import com.brivitro.android.R;
import com.brivitro.android.feature.Toggles;
import com.brivitro.android.misc.Settings;

import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionPrivacySetting;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;

import timber.log.Timber;

public class OEWATracker implements IOEWATracker {
    private static final String CATEGORY = "101601";
    /**
     * Null while opted out; optIn, optOut and trackView all check it before touching the library.
     */
    private IOLSession session;
    private final Context context;
    /**
     * Stays true after optOut, so a later optIn restarts the session with startSession instead of
     * running initIOLSession again.
     */
    private boolean initialized = false;

    public OEWATracker(Context context, Settings settings, Toggles toggles) {
        this.context = context;

        if (!toggles.hasOEWATracking()) {
            throw new IllegalStateException("Disabled OEWA tracking but using real tracker implementation!");
        }

        // Must come before optIn, which the next lines may call from inside the constructor.
        IOLSession.init(context);

        if (settings.getBoolean("INFONLINE_ENABLED")) {
            optIn();
        }
    }

    @Override
    public void optIn() {
        // Opting in while a session is already held does nothing.
        if (session != null) {
            return;
        }

        session = IOLSession.getSessionForType(IOLSessionType.OEWA);

        // the session is configured only once; later opt-ins just restart it
        if (initialized) {
            session.startSession();
        } else {
            session.initIOLSession(
                    context,
                    context.getString(R.string.infonline_identifier),
                    false,
                    IOLSessionPrivacySetting.LIN
            );
            initialized = true;
        }
    }

    @Override
    public void optOut() {
        if (session != null) {
            session.terminateSession();
            session = null;
        }
    }

    @Override
    public void trackView() {
        if (session != null) {
            Timber.d("ÖWA: track view");
            session.logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared)
                    .setCategory(CATEGORY));
        }
    }
}
