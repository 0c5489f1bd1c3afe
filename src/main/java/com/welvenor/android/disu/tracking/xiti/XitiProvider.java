/*
 * Tracking contract for screen views, internal searches, click gestures and self-promotion
 * impressions; XitiProviderImpl implements it on the AT Internet tracker.
 */
package com.welvenor.android.disu.tracking.xiti;

import android.support.annotation.NonNull;

public interface XitiProvider {
    void trackPageView(String xitiCriteria, String facilityBrand, @NonNull XITIChapter xitiChapter, @NonNull String... path);

    void trackSearch(String xitiCriteria, int resultsCount, XITIChapter chapter, String siteName);

    void trackClick(String chapter1, String chapter2, String chapter3, @NonNull String siteName, XITIClick.Type clickType);

    void trackImpression(int cmsId, String category);
}
