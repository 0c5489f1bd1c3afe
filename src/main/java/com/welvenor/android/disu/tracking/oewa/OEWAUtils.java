/*
 * Maps each PageView to its OEWA page name, read from string resources, and holds the site and
 * application identifiers that OEWATracker passes to SpringMobileSurvey. The injected Resources is
 * kept and read again on every lookup.
 */
package com.welvenor.android.disu.tracking.oewa;

import android.content.res.Resources;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.tracking.enums.PageView;

import javax.inject.Inject;

import timber.log.Timber;

@PerApplication public class OEWAUtils {
    /**
     * These are the handset and tablet-10 pairs of application and site identifiers;
     * initOEWASurvey uses exactly one pair, chosen by device type.
     */
    public static final String OEWA_APPLICATION = "wogibtswas Android";
    public static final String OEWA_APPLICATION_TABLET10 = "wogibtswas_tablet_android";
    public static final String OEWA_SITE_HANDSET = "a1-sdo";
    public static final String OEWA_SITE_TABLET10 = "a2-sdo";

    private final Resources resources;

    @Inject OEWAUtils(final Resources resources) {
        this.resources = resources;
    }

    /**
     * Package-private lookup used by OEWATracker; each call reads the string resource again, and
     * nothing is cached.
     */
    String getOEWAPageName(final PageView pageView) {
        switch (pageView) {
            case HOMESCREEN:
                return resources.getString(R.string.OEWA_page_homescreen);

            case OFFER_DETAIL:
                return resources.getString(R.string.OEWA_page_offer);

            // CATALOGUE_DETAIL resolves to the same resource as OFFER_DETAIL, so catalogue and
            // offer views share a page name.
            case CATALOGUE_DETAIL:
                return resources.getString(R.string.OEWA_page_offer);

            case STORE_DETAIL:
                return resources.getString(R.string.OEWA_page_store);

            case LEFT_SIDE_MENU:
                return resources.getString(R.string.OEWA_page_left_side_menu);

            case MAP:
                return resources.getString(R.string.OEWA_page_map);

            case GALLERY:
                return resources.getString(R.string.OEWA_page_gallery);

            case GALLERY_PROMOTION:
                return resources.getString(R.string.OEWA_page_gallery_promotion);

            case GALLERY_SHOPPING_CENTER:
                return resources.getString(R.string.OEWA_page_gallery_shopping_center);

            case COMPANY_STORE_LIST:
                return resources.getString(R.string.OEWA_page_company_store_list);

            case SHOPPING_CENTER_STORE_LIST:
                return resources.getString(R.string.OEWA_page_shopping_center_store_list);

            case STATIC_PAGE:
                return resources.getString(R.string.OEWA_page_static_page);

            case TUTORIAL:
                return resources.getString(R.string.OEWA_page_tutorial);

            case SEARCH:
                return resources.getString(R.string.OEWA_page_search);

            case MANUAL_LOCATION_SETTINGS:
                return resources.getString(R.string.OEWA_page_manual_location_settings);

            case SETTINGS:
                return resources.getString(R.string.OEWA_page_app_settings);

            case PROMOTION:
                return resources.getString(R.string.OEWA_page_promotion);

            case TOPIC:
                return resources.getString(R.string.OEWA_page_topic);

            // Reached for any PageView value without a case above; it logs an error and returns
            // null, which OEWATracker passes on as the page name.
            default:
                Timber.e("getOEWAPageName called with undefined parameter");
                return null;
        }
    }
}
