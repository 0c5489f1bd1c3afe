/*
 * Site configuration numbers and tracker endpoints read by XitiProviderImpl; the production
 * subdomain and site values fill its tracker config, and the test counterparts hold the same
 * subdomains.
 */
package com.welvenor.android.disu.tracking.xiti;

final class XITIConstants {

    //Site settings
    static final int XITI_VISITOR_CATEGORY = 1;
    /**
     * Level 2 is 10 on ten-inch tablets and 9 otherwise.
     */
    static final int XITI_LEVEL_2_LBL = 9;
    static final int XITI_LEVEL_2_LBL_TABLET = 10;
    static final int XITI_CUSTOM_CRITERIA_ID = 3;
    static final int XITI_AD_IMPRESSION_ID_CAMPAIGN = 3;
    //Production IDs
    static final String XITI_SITEID = "XITI_SITE_ID";
    static final String XITI_SUBDOMAIN = "logc173";
    static final String XITI_SUBDOMAIN_SECURE = "logs128";
    //Test
    static final String XITI_SITEID_TEST = "XITI_SITE_ID_TEST";
    static final String XITI_SUBDOMAIN_TEST = "logc173";
    static final String XITI_SUBDOMAIN_SECURE_TEST = "logs128";
}
