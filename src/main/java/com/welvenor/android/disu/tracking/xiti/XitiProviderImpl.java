/*
 * Sends screen views, internal searches, click gestures and self-promotion impressions through one
 * AT Internet Tracker built at construction. The constructor registers on the EventBus, fixes the
 * level 2 value by device type, then builds the tracker and sets the current identified visitor.
 * Login and logout events, delivered on a background thread, refresh that visitor so later hits
 * carry or drop the user id. Each track method uses the shared tracker field and sends its hit at
 * once.
 */
package com.welvenor.android.disu.tracking.xiti;

import android.content.Context;
import android.support.annotation.NonNull;

import com.atinternet.tracker.CustomVar;
import com.atinternet.tracker.Gesture;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.Tracker;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.user.UserController;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class XitiProviderImpl implements XitiProvider {

    private final Context context;
    private final UserController userController;
    private final int xitiLevel2;
    private Tracker tracker;

    public XitiProviderImpl(@ApplicationContext final Context context,
                            EventBus eventBus,
                            DeviceType deviceType,
                            UserController userController) {
        this.context = context;
        this.userController = userController;
        eventBus.register(this);

        // Must be set before setupTracker runs, since that method copies it into the tracker
        // context.
        xitiLevel2 = deviceType.isTablet10() ?
                XITIConstants.XITI_LEVEL_2_LBL_TABLET : XITIConstants.XITI_LEVEL_2_LBL;

        setupTracker();
    }

    private void setupTracker() {
        tracker = new Tracker(context, getTrackerConfig());
        tracker.Context().setLevel2(xitiLevel2);
        tracker.Context().setBackgroundMode(com.atinternet.tracker.Context.BackgroundMode.Task);

        setupLoginStatus();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginEvent(LoginEvent loginEvent) {
        setupLoginStatus();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        setupLoginStatus();
    }

    private void setupLoginStatus() {
        Timber.d("Setting identified visitor info...");
        // A logged-in user is identified by their user id in visitor category 1; otherwise any
        // earlier identity is removed.
        if (userController.isLoggedIn()) {
            tracker.IdentifiedVisitor().set(userController.getUserInfo().getId(), XITIConstants.XITI_VISITOR_CATEGORY);
        } else {
            tracker.IdentifiedVisitor().unset();
        }
    }

    @NonNull
    private HashMap<String, Object> getTrackerConfig() {
        HashMap<String, Object> result = new HashMap<>();

        Timber.d("Initializing production XITI");
        // The keys log, logSSL and site are the tracker's configuration names for the plain and
        // secure collection subdomains and the site id.
        result.put("log", XITIConstants.XITI_SUBDOMAIN);
        result.put("logSSL", XITIConstants.XITI_SUBDOMAIN_SECURE);
        result.put("site", XITIConstants.XITI_SITEID);

        return result;
    }

    @Override
    public void trackPageView(String xitiCriteria,
                              String facilityBrand,
                              @NonNull XITIChapter xitiChapter,
                              @NonNull String... params) {
        // With no path parts no screen name can be built, so nothing is sent.
        if (params.length == 0) {
            Timber.d("trackPageView canceled - params are empty");
            return;
        }

        String siteName = "";
        // Joins the parts with a double hyphen after the first and single hyphens after that:
        // store, offers and detail give store--offers-detail.
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                if (i == 1) siteName += "--";
                else siteName += "-";
            }

            siteName += params[i];
        }

        String chapterName = xitiChapter.toString();
        Screen screen = tracker.Screens().add(siteName);
        screen.setChapter1(chapterName);
        // Chapter 2 is set only for a non-blank brand, and the custom criteria below are attached
        // in slot 3 only when non-blank.
        if (!Strings.isBlank(facilityBrand)) {
            screen.setChapter2(facilityBrand);
        }

        if (!Strings.isBlank(xitiCriteria)) {
            screen.CustomVars().add(
                    XITIConstants.XITI_CUSTOM_CRITERIA_ID,
                    xitiCriteria,
                    CustomVar.CustomVarType.App);
        }

        // Nothing reaches the tracker until this send, so all chapters and variables must be added
        // before it.
        screen.sendView();
        Timber.d("Tracking XITI PageView for chapter: %s | custom criteria: %s", chapterName, xitiCriteria);
    }

    @Override
    public void trackImpression(int cmsId, String category) {
        // The CMS id identifies the self-promotion and the category becomes its format; the
        // impression is sent straight away.
        tracker.SelfPromotions()
                .add(cmsId)
                .setFormat(category)
                .sendImpression();
    }

    /**
     * Tracks an internal search as a screen view.
     *
     * @param term       Search query
     * @param resultsNo: Amount of results
     */
    @Override
    public void trackSearch(String term, int resultsNo, XITIChapter chapter, String siteName) {
        Screen s = tracker.Screens().add(siteName, chapter.toString());
        // Passes only whether there were results, not the count: 12 results give 1, and zero or a
        // negative count give 0.
        s.InternalSearch(term, (resultsNo > 0) ? 1 : 0);
        s.sendView();

        Timber.d("Tracking XITI Search for `%s`, results: %d,  chapter: %s, siteName: %s", term, resultsNo, chapter.toString(), siteName);
    }

    /**
     * Tracks a click as a touch or navigation gesture, depending on the click type.
     *
     * @param siteName gesture name; a blank name adds an unnamed gesture
     */
    @Override
    public void trackClick(String chapter1, String chapter2, String chapter3, @NonNull String siteName, XITIClick.Type clickType) {
        Gesture g;

        if (Strings.isBlank(siteName)) {
            g = tracker.Gestures().add();
        } else {
            g = tracker.Gestures().add(siteName);
        }

        // Each chapter level is set only when non-blank, so a blank chapter2 with a filled
        // chapter3 still sets chapter 3.
        if (!Strings.isBlank(chapter1)) {
            g.setChapter1(chapter1);
        }

        if (!Strings.isBlank(chapter2)) {
            g.setChapter2(chapter2);
        }

        if (!Strings.isBlank(chapter3)) {
            g.setChapter3(chapter3);
        }

        // clickType must be non-null, because switching on a null enum throws NullPointerException
        // before any log.
        switch (clickType) {
            case ACTION:
                g.sendTouch();
                break;
            case NAVIGATION:
                g.sendNavigation();
                break;
            // Reached only if Type gains another value; such a click is logged and never sent,
            // though the final log below still runs.
            default:
                Timber.d("Unsupported XitiClick type: %s", clickType.name());
        }

        Timber.d("Tracking XITI Click: chapter1: %s, chapter2: %s, chapter3: %s, name: %s, clickType: %s",
                chapter1, chapter2, chapter3, siteName, clickType.name());

    }

}
