/*
 * Feeds a RecyclerView with nearby stores and shopping centers, optionally preceded by one header
 * view at position 0. Adapter positions map to list indexes by subtracting one while a header is
 * set. Each item row is a NearbyFacilityWidget: its info area and up to three product cards are
 * bound from the facility and wired to the Listener, which gets the list index and the current
 * tab. The header, tab and list are mutable state, read both when rows are bound and when they are
 * clicked.
 */
package com.welvenor.android.disu.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.CardWidget;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.location.LocationController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

class NearbyFacilitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not exceed the three cards NearbyFacilityWidget.getCardView accepts, or setupCardViews
     * throws IndexOutOfBoundsException on the fourth slot.
     */
    private static final int CARD_NUMBER_IN_ROW = 3;

    /**
     * The header type is reported only for position 0, and only while a header is set.
     */
    private static int VIEW_TYPE_HEADER = 0;
    private static int VIEW_TYPE_ITEM = 1;
    private final Context context;
    private final Listener listener;
    private final LayoutInflater layoutInflater;
    private final LocationController locationController;
    private final Locale locale;
    private final Picasso picasso;
    /**
     * The click lambdas read this field when they fire, not when they are created, so
     * setCurrentTab also changes the tab reported by rows already bound.
     */
    private NearbyTab currentTab;
    /**
     * The adapter's own list: setData and addData copy the given elements in, so later changes to
     * the caller's list do not show here.
     */
    private List<Content> facilities;
    /**
     * Null means no header; a non-null header shifts every item down one adapter position.
     */
    private View header;

    NearbyFacilitiesAdapter(final Context context,
                            final NearbyTab nearbyTab,
                            final LocationController locationController,
                            final Picasso picasso,
                            final Listener listener,
                            final Locale locale) {
        this.context = context;
        this.currentTab = nearbyTab;
        this.locationController = locationController;
        this.locale = locale;
        this.picasso = picasso;
        this.layoutInflater = LayoutInflater.from(context);
        this.facilities = new ArrayList<>();
        this.listener = listener;
    }

    public void setCurrentTab(final NearbyTab nearbyTab) {
        this.currentTab = nearbyTab;
    }

    /**
     * Replaces the contents in place but calls no notify method, unlike addData, so the caller has
     * to refresh the RecyclerView itself.
     */
    public void setData(final List<Content> facilities) {
        this.facilities.clear();
        this.facilities.addAll(facilities);
    }

    public void addData(final List<Content> facilities) {
        // Taken before adding and counting the header, e.g. with a header and 4 facilities the
        // count is 5, so 2 new facilities are announced at adapter positions 5 and 6.
        int positionStart = getItemCount();
        this.facilities.addAll(facilities);
        notifyItemRangeInserted(positionStart, facilities.size());
    }

    public void setHeader(View header) {
        this.header = header;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Without a header every view type yields an item row; each HeaderViewHolder created wraps
        // the same header view instance.
        return (hasHeader() && viewType == VIEW_TYPE_HEADER)
                ? new HeaderViewHolder(header)
                : new NearbyFacilityViewHolder(
                layoutInflater.inflate(R.layout.nearby_facility_list_item, parent, false),
                listener
        );
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int adapterPosition) {
        // Header rows are not bound because the header view arrives ready-made.
        if (getItemViewType(adapterPosition) == VIEW_TYPE_ITEM) {
            NearbyFacilityViewHolder nearbyFacilityViewHolder = (NearbyFacilityViewHolder) holder;
            // E.g. with a header, adapter position 3 reads list index 2; that list index, not the
            // adapter position, is what the listener receives.
            int facilityDataIndex = getFacilityDataIndex(adapterPosition);
            Content content = facilities.get(facilityDataIndex);
            switch (content.getType()) {
                case STORE:
                    nearbyFacilityViewHolder.bindStore((Store) content, facilityDataIndex);
                    break;
                case SHOPPING_CENTER:
                    nearbyFacilityViewHolder.bindShoppingCenter((ShoppingCenter) content, facilityDataIndex);
                    break;
                default:
                    // Other content types are only logged, and the row is left as it was.
                    Timber.e("Unknown Facility type: %s", content.getType().value);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        int facilitiesCount = facilities.size();
        // The header counts as one extra row, e.g. 4 facilities plus a header give 5.
        if (hasHeader()) facilitiesCount++;
        return facilitiesCount;
    }

    @Override
    public int getItemViewType(int position) {
        return hasHeader() && position == 0
                ? VIEW_TYPE_HEADER
                : VIEW_TYPE_ITEM;
    }

    private int getFacilityDataIndex(int adapterPosition) {
        return hasHeader() ? adapterPosition - 1 : adapterPosition;
    }

    private boolean hasHeader() {
        return header != null;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class NearbyFacilityViewHolder extends RecyclerView.ViewHolder {

        private final Listener listener;
        @BindView(R.id.nearby_facility_view) NearbyFacilityWidget nearbyFacilityWidget;

        NearbyFacilityViewHolder(final View itemView, final Listener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Uses the location from locationController at bind time for the info widget; the click
         * listener is replaced on each bind, so a recycled row reports its new store and index.
         */
        void bindStore(final Store store, int storePosition) {
            nearbyFacilityWidget
                    .facilityInfoItemWidget
                    .bindTo(store, locationController.getLocation(), picasso, locale);
            nearbyFacilityWidget.facilityInfoItemWidget.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onFacilityInfoPressed(store, storePosition, currentTab);
                }
            });
            setupCardViews(store, storePosition);
        }

        void bindShoppingCenter(final ShoppingCenter facility, int facilityPosition) {
            nearbyFacilityWidget
                    .facilityInfoItemWidget
                    .bindTo(facility, locationController.getLocation(), picasso, locale);
            nearbyFacilityWidget.facilityInfoItemWidget.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onFacilityInfoPressed(facility, facilityPosition, currentTab);
                }
            });
            setupCardViews(facility, facilityPosition);
        }

        /**
         * Binds up to three cards from the facility's content in order; the cards left over when
         * it holds fewer items are hidden.
         */
        private void setupCardViews(Facility facility, int facilityPosition) {
            for (int i = 0; i < CARD_NUMBER_IN_ROW; i++) {
                CardWidget cardWidget = nearbyFacilityWidget.getCardView(i);
                // Visibility is set both ways because holders are recycled; INVISIBLE keeps the
                // slot's space, so the three-card row keeps its layout when a facility has fewer
                // items.
                if (i >= facility.getContent().size()) {
                    cardWidget.setVisibility(View.INVISIBLE);
                    continue;
                }
                cardWidget.setVisibility(View.VISIBLE);
                // Each content item is cast to Product, so other content throws
                // ClassCastException; product types other than OFFER and CATALOGUE are shown but
                // not bound here.
                Product product = (Product) facility.getContent().get(i);
                if (product.getType().equals(ItemType.OFFER)) {
                    cardWidget.bindTo((Offer) product, picasso, locale);
                } else if (product.getType().equals(ItemType.CATALOGUE)) {
                    cardWidget.bindTo((Catalogue) product, picasso);
                }
                // One-based slot number for the listener, e.g. the third card reports 3.
                final int cardTrackingIndex = i + 1;
                cardWidget.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCardPressed(facility, facilityPosition, product, cardTrackingIndex, currentTab);
                    }
                });
                // Fires on every bind, so a row scrolled back into view reports the same product
                // again.
                if (listener != null) {
                    listener.onProductViewCreated(product);
                }
            }
        }
    }

    /**
     * Row callbacks; the adapter checks for a null listener before each call, so no listener may
     * be given.
     */
    public interface Listener {
        void onFacilityInfoPressed(final Facility facility, int facilityPosition, final NearbyTab tab);

        void onCardPressed(final Facility facility, int facilityPosition, final Product product, int productPosition, final NearbyTab tab);

        void onProductViewCreated(final Product product);
    }
}
