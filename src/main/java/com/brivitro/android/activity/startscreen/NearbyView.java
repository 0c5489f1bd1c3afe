/*
 * Shows top offers near the user followed by nearby stores, each store with its popular offers, in
 * one vertical list. Loading starts the first time the tab is selected: one request for the top
 * offers, then store batches of 15. Each store in a batch triggers its own request for up to 32
 * offers. More batches are requested when the adapter reaches its load-more threshold, and
 * fetchInProgressTo guards against requesting a range twice. A saved scroll state is held back
 * until data has arrived, then applied. Open requests are dropped on detach.
 */
package com.brivitro.android.activity.startscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivitro.android.R;
import com.brivitro.android.entity.Store;
import com.brivitro.android.entity.StoreResult;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.http.ApiUtils;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.misc.FavoritesManager;
import com.brivitro.android.misc.Utils;
import com.brivitro.android.next_brochure_view.BrochureActivity;
import com.brivitro.android.offers.AffiliateSingleOffersView;
import com.brivitro.android.product.ProductActivity;
import com.brivitro.android.rest.OfferService;
import com.brivitro.android.rest.StoreService;
import com.brivitro.android.store.StoreHelper;
import com.brivitro.android.storemap.StoremapActivity;
import com.brivitro.android.tracking.Mixpanel;
import com.brivitro.android.tracking.TrackingManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows top offers and stores around the user.
 *
 * Requests nearby stores in batches when the adapter reaches its load-more threshold.
 */
@SuppressLint("ViewConstructor")
public class NearbyView extends RecyclerView implements TabView.OnSelectionListener {
    /**
     * Number of top offers requested from offset 0.
     */
    private static final int TOP_OFFERS_COUNT = 30;
    private static final int STORES_BATCH_COUNT = 15;
    /**
     * Maximum number of offers requested for each store.
     */
    private static final int STORE_OFFERS_COUNT = 32;
    private final LocationManager locationManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final NearbyAdapter adapter;
    private final StoreService storeService;
    private final OfferService offerService;
    private final Mixpanel mixpanel;

    /**
     * Set after the first selection so that later selections do not reload.
     */
    private boolean initiallyLoaded = false;
    /**
     * Scroll state held back until the list has content to restore into.
     */
    private Parcelable deferredRestoreState;
    /**
     * Exclusive end of the store range already requested. For example, it is 15 after the first
     * batch.
     */
    private int fetchInProgressTo = 0;

    public NearbyView(Context context,
                      StoreService storeService,
                      OfferService offerService,
                      StoreHelper storeHelper,
                      LocationManager locationManager,
                      Mixpanel mixpanel,
                      TrackingManager trackingManager,
                      FavoritesManager favoritesManager,
                      RuntimeToggles runtimeToggles) {
        super(context);
        setId(R.id.nearby_startscreen_view);
        this.storeService = storeService;
        this.offerService = offerService;
        this.locationManager = locationManager;
        this.mixpanel = mixpanel;
        adapter = new NearbyAdapter(favoritesManager, mixpanel, runtimeToggles);
        final String trackingContext = getResources().getString(R.string.stores_near_by);
        adapter.setLoadMoreThresholdReachedListener(this::fetchStores);
        // Reload asks for the first batch again. It only has an effect when fetchInProgressTo is
        // 0, which happens after the first batch fails.
        adapter.setReloadListener(() -> fetchStores(0));
        adapter.setStoreImpressionListener(store ->
            trackingManager.trackImpression(store, trackingContext)
        );
        adapter.setStoreClickListener(store ->
            StoremapActivity.showStore(context, store, null)
        );
        adapter.setFavoriteStoreClickListener(store ->
                disposables.add(storeHelper.toggleStoreFavorite(store, "startscreennearby.storefavorite"))
        );
        adapter.setOfferImpressionListener(offer ->
            trackingManager.trackImpression(offer, trackingContext)
        );
        adapter.setProductClickListener((product, position) -> {
            Intent intent = new Intent(getContext(), ProductActivity.class);
            intent.putExtra("product", product);
            getContext().startActivity(intent);
        });
        adapter.setAffiliateProductClickListener(product ->
                AffiliateSingleOffersView.launchAffiliateSingleOffer(product, null, null, context, trackingManager, mixpanel)
        );
        adapter.setBrochureClickListener((brochure, page, position, sharedElement, brochurePreviewUrl) -> {
            final Class brochureActivity;

            if (runtimeToggles.hasBrochureviewIteration()) {
                brochureActivity = BrochureActivity.class;
            } else {
                brochureActivity = com.brivitro.android.brochure.BrochureActivity.class;
            }
            Intent intent = new Intent(context, brochureActivity);
            intent.putExtra("brochure", brochure);
            // Page numbers start at 1 and the start index at 0, so page 1 opens at index 0.
            intent.putExtra("start_page", page.getNumber()-1);
            intent.putExtra("preview_url", brochurePreviewUrl);
            intent.putExtra("loyalty_source", "storepage");
            // On API 24 and up, the brochure opens with a shared-element transition. This casts
            // the context to Activity, so the view must be created with an Activity context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra("wait_for_shared_element", true);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
                        sharedElement, ViewCompat.getTransitionName(sharedElement));

                getContext().startActivity(intent, options.toBundle());
            } else {
                getContext().startActivity(intent);
            }
        });
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Lets the adapter size its items for the current list width.
        adapter.setItemMinimumForParentWidth(w, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear() cancels the open requests but keeps the composite usable for later fetches.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSelected() {
        if (initiallyLoaded) {
            return;
        }

        fetchTopOffers();
        fetchStores(0);
        initiallyLoaded = true;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Applied again only after data has loaded, in fetchTopOffers and fetchStores, so the
        // scroll position has content to land on.
        deferredRestoreState = state;
    }

    /**
     * Fetches popular products with their stores near the user's last location.
     */
    private void fetchTopOffers() {
        disposables.add(
            offerService.getProductsWithStore(
                    ApiUtils.getLimit(0, TOP_OFFERS_COUNT),
                    ApiUtils.getGeo(locationManager.getLastLocation()),
                    "popularity"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // When setTopOffers returns true, the impressions property "fallback" is
                        // set to "empty". With an error, the value is "networkerror" instead.
                        if (adapter.setTopOffers(result.getOffers())) {
                            mixpanel.impressions().setCurrentProperty("fallback", "empty");
                        }

                        // Without saved state, the list starts at the top. The saved state is
                        // reapplied here but kept, so the store completion can apply it again.
                        if (deferredRestoreState == null) {
                            scrollToPosition(0);
                        } else {
                            super.onRestoreInstanceState(deferredRestoreState);
                        }
                    },
                    e -> {
                        Utils.logThrowable(e, "Failed to fetch top offers for nearby startscreen");
                        if (adapter.setTopOffers(null)) {
                            mixpanel.impressions().setCurrentProperty("fallback", "networkerror");
                        }
                    })
        );
    }

    /**
     * @param position Number of the store after which fetching is requested
     */
    private void fetchStores(int position) {
        // The adapter reports a 1-based store number. For example, position 16 gives offset 15 and
        // position 0 gives offset 0.
        int from = position > 0 ? position-1 : 0;

        // Ranges that start before the end of a requested range are skipped. After the first batch
        // (to 15), position 10 gives 9 and is ignored, while position 16 gives 15 and fetches
        // stores 15 to 29.
        if (from < fetchInProgressTo) {
            return;
        }

        fetchInProgressTo = from + STORES_BATCH_COUNT;

        final String geo = ApiUtils.getGeo(locationManager.getLastLocation());

        disposables.add(
            storeService.getNearStoresFirstByCompanyWithOffers(
                    geo,
                    ApiUtils.getLimit(from, STORES_BATCH_COUNT)
            ).flattenAsObservable(StoreResult::getStores)
                .flatMapSingle((Store store) ->
                            offerService.getPopularOffersByStore(store.getId(), ApiUtils.getLimit(0, STORE_OFFERS_COUNT), geo)
                                    .map(result -> new Pair<>(store, result.getOffers()))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> adapter.addStore(pair.first, pair.second),
                           e -> {
                                Utils.logThrowable(e, "Failed to fetch (more) stores for nearby startscreen");
                                // Roll back the requested range so this batch can be requested again.
                                fetchInProgressTo = Math.min(fetchInProgressTo, from);
                                if (adapter.noMoreStores()) {
                                    mixpanel.impressions().setCurrentProperty("fallback", "networkerror");
                                }
                            },
                           () -> {
                                if (adapter.noMoreStores()) {
                                    mixpanel.impressions().setCurrentProperty("fallback", "empty");
                                }
                                // The saved state is applied once after the first completed batch,
                                // then cleared.
                                if (deferredRestoreState != null) {
                                    super.onRestoreInstanceState(deferredRestoreState);
                                    deferredRestoreState = null;
                                }
                            }
                )
        );
    }
}
