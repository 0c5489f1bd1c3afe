/*
 * Turns screen events from the shared tracker callbacks into OEWA page-view commits sent through
 * SpringMobile, and also manages a SpringMobileSurvey. Each overridden callback picks a PageView
 * and, for most screens, the id of the shown entity. The call then passes down the trackPageView
 * overloads: a PageView alone is mapped to a page name by OEWAUtils, and a PageView plus an id
 * becomes "name/id". The String overload does the actual send on a background AsyncTask.
 * initOEWASurvey must run before showOEWASurvey, because the survey field stays null until then.
 */
package com.welvenor.android.disu.tracking.oewa;

import android.app.Activity;
import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.nearby.NearbyTab;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.tracking.DefaultTracker;
import com.welvenor.android.disu.tracking.enums.PageView;

import de.spring.mobile.SpringMobile;
import de.spring.mobile.survey.SpringMobileSurvey;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class OEWATracker extends DefaultTracker {

    /**
     * Set only by initOEWASurvey, so it is null before that call.
     */
    private volatile SpringMobileSurvey springMobileSurvey;
    private volatile SpringMobile springMobile;
    private final DeviceType deviceType;
    private final OEWAUtils oewaUtils;

    /**
     * The survey is not built here; it needs an Activity and is created later by initOEWASurvey.
     */
    public OEWATracker(final SpringMobile springMobile,
                       final DeviceType deviceType,
                       final OEWAUtils oewaUtils) {
        this.springMobile = springMobile;
        this.deviceType = deviceType;
        this.oewaUtils = oewaUtils;
    }

    @Override public void onTopicScreenShown(final Topic topic) {
        // Long ids are narrowed with (int), so an id above Integer.MAX_VALUE wraps: 4294967297L
        // becomes 1, and the page is tracked as name/1.
        trackPageView(PageView.TOPIC, (int) topic.getId());
    }

    @Override public void onStoreDetailsShown(final Store store) {
        trackPageView(PageView.STORE_DETAIL, (int) store.getId());
    }

    @Override public void onStoreDetailsFilterScreenShown(final Store store) {
        // Filter screens and tab changes reuse STORE_DETAIL with the store id, so in the sent data
        // they look the same as the details screen itself.
        trackPageView(PageView.STORE_DETAIL, (int) store.getId());
    }

    @Override public void onStoreDetailsTabChange(final StoreTab tab,
                                                  final Store store) {
        trackPageView(PageView.STORE_DETAIL, (int) store.getId());
    }

    @Override public void onNearbyScreenShown(final NearbyTab tab,
                                              final Industry currentIndustry) {
        // Every nearby-screen event reports HOMESCREEN with the current industry id and ignores
        // the tab, so currentIndustry must not be null.
        trackPageView(PageView.HOMESCREEN, (int) currentIndustry.getId());
    }

    @Override public void onNearbyScreenRefreshed(final NearbyTab tab,
                                                  final Industry currentIndustry) {
        trackPageView(PageView.HOMESCREEN, (int) currentIndustry.getId());
    }

    @Override public void onNearbyScreenFeaturedTabSelected(final Industry currentIndustry) {
        trackPageView(PageView.HOMESCREEN, (int) currentIndustry.getId());
    }

    @Override public void onNearbyScreenAllTabSelected(final Industry currentIndustry) {
        trackPageView(PageView.HOMESCREEN, (int) currentIndustry.getId());
    }

    @Override public void onNearbyScreenCloseIndustryPressed(final Industry currentIndustry) {
        trackPageView(PageView.HOMESCREEN, (int) currentIndustry.getId());
    }

    @Override public void onSearchScreenShown() {
        trackPageView(PageView.SEARCH);
    }

    @Override public void onPromotionScreenShown(final Promotion promotion) {
        // Promotions are tracked by page type only; the promotion's id is not part of the page
        // name.
        trackPageView(PageView.PROMOTION);
    }

    @Override public void onOfferScreenShown(final Offer offer, final Facility facility) {
        trackPageView(PageView.OFFER_DETAIL, (int) offer.getId());
    }

    @Override public void onOfferScreenBuyOnlinePressed(final Offer offer, final Facility facility) {
        // The offer's external link URL itself is sent as the page name, bypassing OEWAUtils.
        trackPageView(offer.getExternalLinkUrl());
    }

    @Override public void onCatalogueScreenPageDisplayed(final boolean isLastPage,
                                                         final Catalogue catalogue,
                                                         final Facility facility) {
        // The per-page and whole-catalogue events both send CATALOGUE_DETAIL with the catalogue
        // id; isLastPage and facility do not change what is sent.
        trackPageView(PageView.CATALOGUE_DETAIL, (int) catalogue.getId());
    }

    @Override public void onCatalogueScreenDisplayed(final boolean isLastPage,
                                                     final Catalogue catalogue,
                                                     final Facility facility) {
        trackPageView(PageView.CATALOGUE_DETAIL, (int) catalogue.getId());
    }

    @Override public void onGalleryScreenShown(final PageView pageView, final long sourceId) {
        // The caller chooses the PageView, for example a gallery variant, and sourceId is narrowed
        // to int like the other ids.
        trackPageView(pageView, (int) sourceId);
    }

    @Override public void onStaticPageShown() {
        trackPageView(PageView.STATIC_PAGE);
    }

    public void initOEWASurvey(final Activity mainActivity) {
        // Tablet-10 devices get the tablet site and application constants; every other device gets
        // the handset pair.
        springMobileSurvey = deviceType.isTablet10()
                ? new SpringMobileSurvey(
                        OEWAUtils.OEWA_SITE_TABLET10,
                        OEWAUtils.OEWA_APPLICATION_TABLET10,
                        mainActivity)
                : new SpringMobileSurvey(
                        OEWAUtils.OEWA_SITE_HANDSET,
                        OEWAUtils.OEWA_APPLICATION,
                        mainActivity);
    }

    public void showOEWASurvey() {
        // Requires a prior initOEWASurvey call; otherwise springMobileSurvey is null and this
        // throws NullPointerException.
        springMobileSurvey.checkSurvey();
    }

    public void trackPageView(final PageView page) {
        // If OEWAUtils has no mapping for the page, it returns null, and that null reaches the
        // commit as the page name.
        trackPageView(oewaUtils.getOEWAPageName(page));
    }

    public void trackPageView(final PageView page, final int identifier) {
        trackPageView(createOEWAPageNameWithIdentifier(page, identifier));
    }

    /**
     * Logs and then sends on an AsyncTask, so the caller returns before the commit happens and the
     * main thread is not blocked by it.
     */
    public void trackPageView(final String pageName) {
        Timber.d("Tracking OEWA for page name %s", pageName);
        new AsyncTask<Void, Void, Void>() {
            @Override protected Void doInBackground(final Void... params) {
                try {
                    final Map<String, Object> oewaparams = new HashMap<>();
                    // The page name travels under the key cp in the map given to commit.
                    oewaparams.put("cp", pageName);
                    springMobile.commit(oewaparams);
                } catch (final Exception ignored) {
                    Crashlytics.logException(ignored);
                }
                return null;
            }
        }.execute();
    }

    private String createOEWAPageNameWithIdentifier(final PageView page, final int id) {
        final String OEWAPageName = oewaUtils.getOEWAPageName(page);
        // Joins name and id with a slash; for example, STORE_DETAIL with id 42 gives the store
        // page string followed by /42.
        return String.format("%s/%d", OEWAPageName, id);
    }

}
