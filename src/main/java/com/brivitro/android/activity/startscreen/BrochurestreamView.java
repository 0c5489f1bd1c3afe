/*
 * Hosts the popular and new brochure grids, and optionally the brochure history, as pages of a
 * pager that the user cannot swipe. Pages change only through onFilterItemSelected, by index. Each
 * grid has its own adapter. The adapter is wired to its loader for paging, impressions and banner
 * ad slots the first time brochures are set for that grid. When the runtime toggle allows,
 * affiliate offer sliders are built for both grids, sized to the pager width and filled by
 * setAffiliateOffers.
 */
package com.brivitro.android.activity.startscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivitro.android.R;
import com.brivitro.android.activity.MoreOffersActivity;
import com.brivitro.android.entity.OfferList;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.misc.Toaster;
import com.brivitro.android.misc.Utils;
import com.brivitro.android.offers.AffiliateSingleOffersView;
import com.brivitro.android.offers.OffersAdapter;
import com.brivitro.android.offers.OffersBaseLoader;
import com.brivitro.android.offers.OffersGridView;
import com.brivitro.android.offers.OffersGridViewPresenter;
import com.brivitro.android.product.ProductActivity;
import com.brivitro.android.rest.OfferService;
import com.brivitro.android.slider.OffersSliderAdapter;
import com.brivitro.android.slider.ProductsSliderAdapter;
import com.brivitro.android.storage.DatabaseHelper;
import com.brivitro.android.tracking.Mixpanel;
import com.brivitro.android.tracking.TrackingManager;
import com.brivitro.android.widget.LockableViewPager;
import com.brivitro.android.widget.StaticPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

@SuppressLint("ViewConstructor")
public class BrochurestreamView extends LockableViewPager {
    /**
     * Page indices. They must follow the order of the views passed to StaticPagerAdapter in the
     * constructor.
     */
    private static final int POPULAR_PAGE = 0;
    private static final int NEW_PAGE = 1;
    private static final int BROCHURE_HISTORY = 2;
    private final Toaster toaster;

    private final RuntimeToggles runtimeToggles;
    private final OffersAdapter.OnOfferImpressionListener offerImpressionListener;

    private final BrochurestreamAdapter popularBrochures;
    private final BrochurestreamAdapter newBrochures;
    private final OffersGridView popularBrochuresView;
    private final OffersGridView newBrochuresView;

    /**
     * Both sliders stay null unless hasAffiliateSlider() is true at construction.
     */
    private OffersSliderAdapter popularAffiliateOffersSlider;
    private OffersSliderAdapter newAffiliateOffersSlider;
    private final Mixpanel mixpanel;

    public BrochurestreamView(Context context,
                              OffersAdapter.OnOfferImpressionListener offerImpressionListener,
                              AdPresenterFactory adPresenterFactory,
                              Mixpanel mixpanel,
                              DatabaseHelper databaseHelper,
                              OfferService offerService,
                              LocationManager locationManager,
                              TrackingManager trackingManager,
                              Toaster toaster,
                              RuntimeToggles runtimeToggles) {
        super(context);
        setId(R.id.brochurestream_view);
        this.mixpanel = mixpanel;

        // Swiping is off, so the filter menu is the only way to change pages.
        setUserSwipeable(false);

        this.offerImpressionListener = offerImpressionListener;
        this.toaster = toaster;

        this.runtimeToggles = runtimeToggles;
        popularBrochuresView = new OffersGridView(context);
        newBrochuresView = new OffersGridView(context);

        popularBrochures = new BrochurestreamAdapter(runtimeToggles);
        newBrochures = new BrochurestreamAdapter(runtimeToggles);

        popularBrochuresView.setRuntimeToggles(runtimeToggles);
        popularBrochuresView.setOfferAdapter(popularBrochures);

        newBrochuresView.setRuntimeToggles(runtimeToggles);
        newBrochuresView.setOfferAdapter(newBrochures);

        // Only the popular grid gets the hero banner.
        popularBrochures.showHeroBanner(adPresenterFactory);

        if (runtimeToggles.hasAffiliateSlider()) {
            popularAffiliateOffersSlider = createAffiliateOffersSliderAdapter(trackingManager);
            newAffiliateOffersSlider = createAffiliateOffersSliderAdapter(trackingManager);
        }

        // pages must match POPULAR_PAGE, NEW_PAGE and BROCHURE_HISTORY
        if (runtimeToggles.hasBrochureHistory()) {
            BrochureHistoryView brochureHistory = new BrochureHistoryView(context, databaseHelper, offerService, runtimeToggles, locationManager, trackingManager, mixpanel, toaster);
            // The history page is added only when its toggle is on. In that case BROCHURE_HISTORY
            // (2) is its index.
            setAdapter(new StaticPagerAdapter(new View[]{popularBrochuresView, newBrochuresView, brochureHistory}));
        } else {
            setAdapter(new StaticPagerAdapter(new View[]{popularBrochuresView, newBrochuresView}));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // A zero width is skipped. Each slider sets its minimum items from the current pager width
        // and display metrics.
        if (w > 0 && popularAffiliateOffersSlider != null) {
            popularAffiliateOffersSlider.setItemMinimumForParentWidth(w, getResources().getDisplayMetrics());
        }

        if (w > 0 && newAffiliateOffersSlider != null) {
            newAffiliateOffersSlider.setItemMinimumForParentWidth(w, getResources().getDisplayMetrics());
        }
    }

    public OffersGridViewPresenter.View getPopularBrochuresGrid() {
        return popularBrochuresView;
    }

    public OffersGridViewPresenter.View getNewBrochuresGrid() {
        return newBrochuresView;
    }

    /**
     * Only the first call has an effect. Once the grid holds offers, later calls neither rewire
     * the adapter nor replace the list.
     */
    public void setPopularBrochures(OffersBaseLoader loader, OfferList brochures) {
        if (!popularBrochuresView.hasOffers()) {
            initAdapter(loader, popularBrochures, MoreOffersActivity.DFP_BANNERS_POPULAR_BROCHURES);
            popularBrochuresView.setOffers(brochures);
        }
    }

    public void setNewBrochures(OffersBaseLoader loader, OfferList brochures) {
        if (!newBrochuresView.hasOffers()) {
            initAdapter(loader, newBrochures, MoreOffersActivity.DFP_BANNERS_NEW_BROCHURES);
            newBrochuresView.setOffers(brochures);
        }
    }

    /**
     * Switches pages without animation. Every id, known or not, is reported as handled.
     */
    public boolean onFilterItemSelected(int itemId) {
        switch (itemId) {
            case R.id.action_popular_brochures:
                setCurrentItem(POPULAR_PAGE, false);
                return true;
            case R.id.action_new_brochures:
                setCurrentItem(NEW_PAGE, false);
                return true;
            case R.id.action_brochure_history:
                setCurrentItem(BROCHURE_HISTORY, false);
                return true;
            default:
                return true;
        }
    }

    /**
     * Attaches both sliders to their grid adapters, then gives both the same list. It expects the
     * sliders from the constructor, which exist only when hasAffiliateSlider() was true.
     */
    public void setAffiliateOffers(OfferList affiliateOffers) {
        popularBrochures.setAffiliateOffersSliderAdapter(popularAffiliateOffersSlider);
        newBrochures.setAffiliateOffersSliderAdapter(newAffiliateOffersSlider);
        newAffiliateOffersSlider.setOffers(affiliateOffers);
        popularAffiliateOffersSlider.setOffers(affiliateOffers);
    }

    /**
     * Connects an adapter to its loader: reaching the load-more threshold loads the next page and
     * appends it on the main thread. Errors are logged and shown to the user.
     */
    private void initAdapter(OffersBaseLoader offersLoader, OffersAdapter offersAdapter, int[] dfpAdSlots) {
        offersAdapter.setLoadMoreThresholdReachedListener(firstVisibleItem ->
            offersLoader.loadNextPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    offersAdapter::addOffers,
                    error -> {
                        Utils.logThrowable(error, "Failed to fetch more offers");
                        toaster.informUserOfRequestError(error);
                    })
        );
        offersAdapter.setOfferImpressionListener(offerImpressionListener);

        // Banner units are set only when the DFP toggle is on and slots are given. Each slot
        // resource id becomes one unit path string, so two slot ids give two paths.
        if (runtimeToggles.hasDfpBanners() && dfpAdSlots != null) {
            String[] unitPaths = new String[dfpAdSlots.length];
            for (int i = 0; i < dfpAdSlots.length; i++)
                unitPaths[i] = getContext().getString(dfpAdSlots[i]);

            offersAdapter.setDfpBannerAdUnits(unitPaths);
        }
    }

    /**
     * Builds a product slider whose impressions are tracked under the offer title. Affiliate
     * products open the single-offer view titled with the hot deals string. Other products open
     * ProductActivity with the product as the "product" extra.
     */
    private OffersSliderAdapter createAffiliateOffersSliderAdapter(TrackingManager trackingManager) {
        ProductsSliderAdapter affiliateOffersSliderAdapter = new ProductsSliderAdapter(runtimeToggles);
        affiliateOffersSliderAdapter.setOfferImpressionListener(offer ->
            trackingManager.trackImpression(offer, offer.getTitle())
        );
        affiliateOffersSliderAdapter.setAffiliateProductClickListener(product ->
            AffiliateSingleOffersView.launchAffiliateSingleOffer(product, null, getResources().getString(R.string.hot_deals), getContext(), trackingManager, mixpanel)
        );
        affiliateOffersSliderAdapter.setProductClickListener((product, position) -> {
            Intent intent = new Intent(getContext(), ProductActivity.class);
            intent.putExtra("product", product);
            getContext().startActivity(intent);
        });
        return affiliateOffersSliderAdapter;
    }
}
