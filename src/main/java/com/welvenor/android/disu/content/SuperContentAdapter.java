/*
 * Shows a list of SuperContent items as cards in a RecyclerView and turns a tap on a card into a
 * tracking event plus navigation. onCreateViewHolder inflates the same card layout for every row,
 * and onBindViewHolder fills it through Picasso, reports the bind to the Tracker and attaches a
 * click listener that holds the item and its row position. On click the listener switches on the
 * item's type, sends a press event with a company name or the item text and a type label, then
 * starts the Activity for that type with the item's id. The list passed in is stored by reference,
 * so its order and size drive the rows.
 */
package com.welvenor.android.disu.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.ExternalUrl;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.promotions.PromotionActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.topics.TopicActivity;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.web.WebViewActivity;

import java.util.List;

public class SuperContentAdapter extends RecyclerView.Adapter<SuperContentAdapter.SuperContentHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Backs every row; positions index straight into this list, so it must not be null.
     */
    private final List<SuperContent> superContents;
    private final Tracker tracker;
    private final Picasso picasso;

    public SuperContentAdapter(final Context context,
                               List<SuperContent> data,
                               Tracker tracker,
                               Picasso picasso) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.superContents = data;
        this.tracker = tracker;
        this.picasso = picasso;
    }

    @Override
    public SuperContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout; false leaves attaching the view to the
        // RecyclerView, and the parent only supplies layout params.
        View view = inflater.inflate(R.layout.super_content_list_item, parent, false);

        return new SuperContentHolder(view);
    }

    @Override
    public void onBindViewHolder(SuperContentHolder holder, int position) {
        // Runs on every bind, rebinds after scrolling included, so the tracker is told each time a
        // card is bound rather than once per item.
        final SuperContent superContent = superContents.get(position);
        holder.cardWidget.bindTo(superContent, picasso);
        // A fresh listener per bind captures the position at bind time, and that value is what the
        // press event reports.
        holder.cardWidget.setOnClickListener(new SuperContentClickListener(position, superContent));
        tracker.onNearbyScreenSuperContentViewCreated(superContent);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the content id, so two items with the same id share a row id.
        return superContents.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return superContents.size();
    }

    private class SuperContentClickListener implements View.OnClickListener {
        int position;
        SuperContent superContent;

        SuperContentClickListener(final int position, final SuperContent superContent) {
            this.position = position;
            this.superContent = superContent;
        }

        @Override public void onClick(View v) {
            // Each case casts to the class matching the type, so an OFFER item must be an Offer,
            // CATALOGUE a Catalogue and STORE a Store, or the cast throws ClassCastException;
            // tracking always runs before the Activity starts.
            switch (superContent.getType()) {
                case OFFER:
                    performXITITracking(((Offer) superContent).getCompanyName(), "offer");
                    context.startActivity(OfferActivity.getIntent(context, superContent.getId()));
                    break;
                case CATALOGUE:
                    performXITITracking(((Catalogue) superContent).getCompanyName(), "catalogue");
                    context.startActivity(CatalogueActivity.getIntent(context, superContent.getId()));
                    break;
                case STORE:
                    performXITITracking(((Store) superContent).getCompany().getName(), "company");
                    // The store's open tab number goes through StoreTab.fromInteger, and the
                    // resulting value is handed to StoreActivity together with the id.
                    final int intTab = ((Store) superContent).getOpenTab();
                    context.startActivity(StoreActivity.getIntent(context, StoreTab.fromInteger(intTab).value, superContent.getId()));
                    break;
                case EXTERNAL_URL:
                    // External links, promotions and topics have no company, so the item text is
                    // the tracked name.
                    performXITITracking(superContent.getText(), "custom");
                    final String externalUrl = ((ExternalUrl) superContent).getUrl();
                    context.startActivity(WebViewActivity.getIntent(context, 2, externalUrl));
                    break;
                case PROMOTION:
                    performXITITracking(superContent.getText(), "promotion");
                    context.startActivity(PromotionActivity.getIntent(context, superContent.getId()));
                    break;
                case TOPIC:
                    performXITITracking(superContent.getText(), "topic");
                    context.startActivity(TopicActivity.getIntent(context, superContent.getId()));
                    break;
                // Types not listed here produce neither a tracking event nor navigation.
                default:
                    //do nothing if item type is not supported
            }
        }

        /**
         * Reports the shared item, the given name and type label, and the position captured at
         * bind time.
         */
        private void performXITITracking(String name, String type) {
            tracker.onNearbyScreenSuperItemPressed(superContent,
                    name,
                    type,
                    position);
        }
    }

    static class SuperContentHolder extends RecyclerView.ViewHolder {
        CardWidget cardWidget;

        SuperContentHolder(View itemView) {
            super(itemView);
            // The cast requires the root of super_content_list_item to be a CardWidget; any other
            // root throws ClassCastException when the holder is created.
            cardWidget = (CardWidget) itemView;
        }
    }
}
