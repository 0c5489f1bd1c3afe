/*
 * Shows the brochures from the stored reading history as a paged grid, or a fallback view when the
 * history is empty. Each reload drops the previous stream, resets the grid and zips load-more
 * events with pages of stored brochure ids. Each event pulls one page, fetches those brochures
 * from the offer service, restores the history order and hands them to the grid on the main
 * thread. The grid's adapter fires the later events when its load-more threshold is reached.
 * Reloads happen at construction and whenever the view becomes visible.
 */
package com.brivitro.android.activity.startscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.android.R;
import com.brivitro.android.entity.OfferList;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.http.ApiUtils;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.misc.Toaster;
import com.brivitro.android.misc.Utils;
import com.brivitro.android.offers.BrochureAdapter;
import com.brivitro.android.offers.OffersGridView;
import com.brivitro.android.offers.OffersGridViewPresenter;
import com.brivitro.android.rest.OfferService;
import com.brivitro.android.storage.BrochureHistory;
import com.brivitro.android.storage.DatabaseHelper;
import com.brivitro.android.tracking.Mixpanel;
import com.brivitro.android.tracking.TrackingManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("ViewConstructor")
public class BrochureHistoryView extends FrameLayout {
    /**
     * Number of history ids grouped into each request, so each load-more event fetches up to 30
     * brochures.
     */
    private static final int BROCHURES_PER_PAGE = 30;
    private final DatabaseHelper databaseHelper;
    private final OfferService offerService;
    private final LocationManager locationManager;
    private final Toaster toaster;

    @BindView(R.id.brochures) OffersGridView brochures;
    @BindView(R.id.fallback) View fallback;

    private final BrochureAdapter adapter;
    /**
     * Each emission asks for the next page of history ids. A PublishSubject does not replay, so
     * events sent while no stream is subscribed are lost.
     */
    private final Subject<Object> loadMoreEvents = PublishSubject.create();

    /**
     * The stream from the latest reload. It is disposed before the next reload and on detach.
     */
    private Disposable disposable;

    public BrochureHistoryView(Context context,
                               DatabaseHelper databaseHelper,
                               OfferService offerService,
                               RuntimeToggles runtimeToggles,
                               LocationManager locationManager,
                               TrackingManager trackingManager,
                               Mixpanel mixpanel,
                               Toaster toaster) {
        super(context);

        this.databaseHelper = databaseHelper;
        this.offerService = offerService;
        this.locationManager = locationManager;
        this.toaster = toaster;

        // The layout must be inflated into this view before ButterKnife binds the brochures and
        // fallback fields.
        inflate(context, R.layout.brochure_history_view, this);
        ButterKnife.bind(this);

        adapter = new BrochureAdapter(runtimeToggles);
        brochures.setRuntimeToggles(runtimeToggles);
        brochures.setOfferAdapter(adapter);
        new OffersGridViewPresenter(
            null,
            "startscreen.read",
            trackingManager,
            mixpanel
        ).attachView(brochures);
        // Threshold hits only queue a page request. The zip below turns each one into at most one
        // page of ids.
        adapter.setLoadMoreThresholdReachedListener(firstVisibleItem ->
            loadMoreEvents.onNext(new Object())
        );

        reload();
    }

    private void reload() {
        // Stops the old stream so it cannot add pages to the grid after the reset below.
        if (disposable != null) {
            disposable.dispose();
        }

        brochures.reset();

        final String geo = ApiUtils.getGeo(locationManager.getLastLocation());

        // Zip pairs the n-th event with the n-th buffered page and keeps only the ids. Events
        // beyond what zip has requested are dropped rather than buffered. When the history runs
        // out of pages, zip completes.
        disposable = loadMoreEvents.toFlowable(BackpressureStrategy.DROP)
                        .zipWith(
                            BrochureHistory.fetch(databaseHelper)
                                    .buffer(BROCHURES_PER_PAGE),
                            (event, pageIds) -> pageIds)
                        .flatMapSingle(currentPageIds -> {
                            // The ids are copied and sorted for the request. The original page
                            // list is kept for restoring the order afterwards.
                            ArrayList<String> pageIdsSorted = new ArrayList<>(currentPageIds);
                            Collections.sort(pageIdsSorted);
                            return offerService.getBrochuresByIds(pageIdsSorted, geo)
                                    .subscribeOn(Schedulers.io())
                                    .map(offerResult -> {
                                        OfferList brochures = offerResult.getOffers();
                                        // restore the order of the history page
                                        Collections.sort(brochures, (o1, o2) -> Integer.compare(currentPageIds.indexOf(o1.getId()), currentPageIds.indexOf(o2.getId())));
                                        return brochures;
                                    });
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(brochures -> {
                            fallback.setVisibility(GONE);
                            this.brochures.setVisibility(VISIBLE);

                            // An empty first page shows the fallback. The first non-empty page
                            // replaces the grid contents, and later pages are appended.
                            if (adapter.isEmpty() && brochures.isEmpty()) {
                                this.brochures.setVisibility(GONE);
                                fallback.setVisibility(VISIBLE);
                            } else if (adapter.isEmpty()) {
                                this.brochures.setOffers(brochures);
                            } else {
                                adapter.addOffers(brochures);
                            }
                        },
                        error -> {
                            // After an error the stream ends, so further load-more events are
                            // ignored until the next reload.
                            Utils.logThrowable(error, "Failed to load brochures from history");
                            toaster.informUserOfRequestError(error);
                        },
                        () -> {
                            // Covers an empty history: buffer emits no page, zip completes, and
                            // the fallback is shown with nothing loaded.
                            if (adapter.isEmpty()) {
                                this.brochures.setVisibility(GONE);
                                fallback.setVisibility(VISIBLE);
                            }
                        });

        // Requests the first page. This must come after the subscription, since the subject keeps
        // no earlier events.
        loadMoreEvents.onNext(new Object());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Re-reads the history each time the view is shown, so newly read brochures appear.
        if (visibility == VISIBLE) {
            reload();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        disposable.dispose();
        super.onDetachedFromWindow();
    }
}
