/*
 * Contract for the presenter of the whole catalogue screen, set up with the view and a catalogue
 * id and then told about paging, closing, retry, sharing, subscription and similar-catalogue
 * actions.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface CataloguePresenter
        extends LifecyclePresenter<CatalogueView> {

    void init(CatalogueView view, long catalogueId);

    void onPageChanged(int page);

    void onClosePressed(boolean isPageWide);

    void onFacilityPressed();

    void onRetryPressed();

    void onPreviousPagePressed();

    /**
     * The caller passes whether the current page is last, so the presenter does not have to work
     * it out.
     */
    void onNextPagePressed(boolean isLastPage);

    void onSwipeToNextCatalogue();

    void onSubscriptionLabelPressed();

    void onSharePressed();

    /**
     * Receives the user's answer from an unsubscribe confirmation, true or false.
     */
    void onUnsubscribeConfirmed(boolean confirmed);

    void onSubscriptionPressed();

    void onSimilarCataloguePressed(int position);
}
