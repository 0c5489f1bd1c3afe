/*
 * Records paid views of stores, offers and catalogues and hands each one to
 * DataRepository.logPaidView. For an event whose facility is a Store, trackPaidView asks
 * PaidViewsStorage whether this is the company's first counted view since the last clear. It then
 * builds a PaidView with location, timestamp and a SHA-1 hash, and subscribes to the upload on the
 * io scheduler. sessionChanged clears the stored per-company state, so the next view of each
 * company counts as paid again.
 */
package com.welvenor.android.disu.tracking.paid;

import android.annotation.SuppressLint;

import com.crashlytics.android.Crashlytics;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.tracking.DefaultTracker;
import com.welvenor.android.disu.tracking.TrackingException;

import hugo.weaving.DebugLog;

import javax.inject.Singleton;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
@SuppressLint("DefaultLocale")
public class PaidTracker extends DefaultTracker {
    /**
     * Passed to retry, so a failing upload is resubscribed up to 7 more times, 8 attempts in all.
     */
    private static final int NUMBER_OF_RETRIES = 7;
    private final DataRepository dataRepository;
    private final LocationController locationController;
    private final PaidViewsStorage paidViewsStorage;

    public PaidTracker(final DataRepository dataRepository,
                       final LocationController locationController,
                       final PaidViewsStorage paidViewsStorage) {
        this.dataRepository = dataRepository;
        this.locationController = locationController;
        this.paidViewsStorage = paidViewsStorage;
    }

    @Override public void onStoreDetailsShown(final Store store) {
        trackPaidView(
                PaidViewHolder.PaidViewType.STORE, (int) store.getId(), store);
    }

    @Override
    public void onOfferScreenShown(final Offer offer, final Facility facility) {
        // Only Store facilities are tracked, since the record needs the store's company and id;
        // other facilities send nothing.
        if (facility.isStore()) {
            trackPaidView(
                    PaidViewHolder.PaidViewType.OFFER, (int) offer.getId(),
                    (Store) facility);
        }
    }

    @Override
    public void onCatalogueScreenDisplayed(final boolean isLastPage,
                                           final Catalogue catalogue,
                                           final Facility facility) {
        if (facility.isStore()) {
            trackPaidView(PaidViewHolder.PaidViewType.CATALOGUE, (int) catalogue.getId(), (Store) facility);
        }
    }

    @Override public void onPriorityOfferDetailsScreenShown(final Offer offer) {
        // Same rule, but the facility is taken from the offer itself.
        if (offer.getFacility().isStore()) {
            trackPaidView(
                    PaidViewHolder.PaidViewType.OFFER, (int) offer.getId(),
                    (Store) offer.getFacility());
        }
    }

    public void sessionChanged() {
        // Clears and persists the per-company state; after this, the next view of each company is
        // paid again.
        paidViewsStorage.clearPaidViews();
    }

    private void trackPaidView(final PaidViewHolder.PaidViewType type,
                               final int resourceId,
                               final Store store) {
        // NONE is rejected before storage is touched, so it never creates a company entry or an
        // upload.
        if (!isSupportedType(type)) {
            Timber.d("Paid view not supported: %s", type.name());
            return;
        }

        // This call mutates and saves the company's counters; it returns true only for that
        // company's first view since the last clear.
        final boolean isPaidView = paidViewsStorage.storePageViewAndReturnPaidStatus(
                store.getCompany(), type);

        Timber.d(
                "Tracking paid view, type = %s, resId = %d, store = %s, PAID = %b",
                type.name(), resourceId,
                store.getName(), isPaidView);

        final PaidView paidView = createPaidView(type, resourceId, store, isPaidView);

        logPaidView(paidView);
    }

    private boolean isSupportedType(final PaidViewHolder.PaidViewType type) {
        return !type.equals(PaidViewHolder.PaidViewType.NONE);
    }

    private PaidView createPaidView(final PaidViewHolder.PaidViewType type,
                                    final int resourceId,
                                    final Store store,
                                    final boolean isPaid) {
        final int clickType = getClickType(isPaid);
        // The timestamp is read once and used both in the record and in the hash input, so the two
        // always match.
        final String timestamp = DateTime.now().toString();
        final String hash = createHash(resourceId, store, timestamp, clickType);
        return new PaidView.Builder()
                .setContentType(type)
                .setContentId(resourceId)
                .setCompanyId(store.getCompany().getId())
                .setStoreId(store.getId())
                .setTimestamp(timestamp)
                .setClickType(clickType)
                .setLatitude(locationController.getLocationLatitude())
                .setLongitude(locationController.getLocationLongitude())
                .setHash(Utils.createSHA1(hash))
                .build();
    }

    private int getClickType(final boolean paid) {
        // A paid view maps to click type 1, an unpaid view to 0.
        return paid ? 1 : 0;
    }

    private void logPaidView(final PaidView paidView) {
        // The upload runs on the io scheduler, and its results arrive on the main thread; this
        // method returns without waiting.
        dataRepository.logPaidView(paidView)
                .retry(NUMBER_OF_RETRIES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override public void onCompleted() {

                    }

                    // Reached only after every retry has failed; the failure is only logged.
                    @Override public void onError(final Throwable e) {
                        Timber.e("Sync paid view failed: %s", e.toString());
                    }

                    @DebugLog @Override public void onNext(final EmptyResult emptyResult) {
                        // An unsuccessful EmptyResult is a normal emission, not an error, so retry
                        // does not repeat it; it is only logged.
                        if (!emptyResult.isSuccess()) {
                            Timber.e("Sync paid view failed: %s",
                                    emptyResult.getErrorMessage());
                        }
                    }
                });

        // Runs right after subscribing, not after the upload finishes, and inspects only the built
        // PaidView.
        logExceptionIfNeeded(paidView);
    }

    private String createHash(final int contentId,
                              final Store store,
                              final String timestamp,
                              final int paidCode) {
        // The hash input is contentId.companyId.storeId.timestamp.android.clickType. For example,
        // offer 42 of company 7 at store 13, paid, gives 42.7.13.<timestamp>.android.1, which
        // createSHA1 turns into 40 hex digits.
        return String.format("%d.%d.%d.%s.android.%s", contentId,
                store.getCompany().getId(),
                store.getId(), timestamp, String.valueOf(paidCode));
    }

    private void logExceptionIfNeeded(final PaidView paidView) {
        // A store or company id of -1 is reported to Crashlytics as a TrackingException carrying
        // the PaidView text; the upload has already been started regardless.
        if (paidView.getStoreId() == -1 || paidView.getCompanyId() == -1) {
            Crashlytics.getInstance().core.logException(
                    new TrackingException(
                            paidView.toString()));
        }
    }
}
