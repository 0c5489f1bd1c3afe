/*
 * Feeds a RecyclerView with an optional header view followed by Content items, each shown as
 * either a facility row or a product row. getItemViewType chooses the row kind: position 0 is the
 * header when one is set, STORE and SHOPPING_CENTER items become facility rows, and every other
 * item type becomes a product row. Whenever a header is present, adapter positions are mapped to
 * list indexes through getItemPosition by subtracting one. Both holder classes read the adapter's
 * listener, Picasso, locale and location, and report each bind and each press to the listener.
 */
package com.welvenor.android.disu.content;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder reaches VIEW_TYPE_PRODUCT through its default branch, so any type other
     * than header or facility also gets a product holder.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_FACILITY = 2;
    private static final int VIEW_TYPE_PRODUCT = 3;
    private final Context context;
    private final Picasso picasso;
    private final DeviceType deviceType;
    private final Location currentLocation;
    private final Locale locale;
    private View header;
    /**
     * Holds the list passed to the constructor as is; addData and swapData change this same list
     * in place.
     */
    private List<Content> data;
    private Listener listener = Listener.NULL_LISTENER;

    public ContentAdapter(Context context, Picasso picasso, DeviceType deviceType, Location currentLocation, @NonNull List<Content> data, Locale locale) {
        this.context = context;
        this.picasso = picasso;
        this.deviceType = deviceType;
        this.currentLocation = currentLocation;
        this.data = data;
        this.locale = locale;
    }

    public ContentAdapter(Context context, Picasso picasso, DeviceType deviceType, Location currentLocation, Locale locale) {
        // Starts from an empty ArrayList, which supports the addAll and clear calls made later.
        this(context, picasso, deviceType, currentLocation, new ArrayList<Content>(), locale);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // The header view given to setHeaderView is wrapped as is rather than inflated. A
                // header made in code has no layout params; it spans the list's width.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                holder = new HeaderViewHolder(header);
                break;
            case VIEW_TYPE_FACILITY:
                holder = new FacilityViewHolder(LayoutInflater.from(context).inflate(R.layout.facility_info, parent, false));
                break;
            default:
                holder = new ProductsViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item_widget, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductsViewHolder) {
            ((ProductsViewHolder) holder).bind(getItemForPosition(position), position);
        } else if (holder instanceof FacilityViewHolder) {
            ((FacilityViewHolder) holder).bind(getItemForPosition(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header: position 0 gives VIEW_TYPE_HEADER; position 3 reads data[2],
        // which gives VIEW_TYPE_FACILITY if its type is STORE and VIEW_TYPE_PRODUCT if it is
        // anything other than STORE or SHOPPING_CENTER.
        return hasHeader() && position == 0 ? VIEW_TYPE_HEADER
                : !getItemForPosition(position).getType().equals(ItemType.STORE) && !getItemForPosition(position).getType().equals(ItemType.SHOPPING_CENTER) ? VIEW_TYPE_PRODUCT
                : VIEW_TYPE_FACILITY;
    }

    @Override
    public int getItemCount() {
        // With a header, 5 items give a count of 6.
        int productCount = data.size();
        if (hasHeader()) {
            productCount++;
        }
        return productCount;
    }

    /**
     * No notify call is made here, so items already shown are not re-laid out to account for the
     * added or removed header row.
     */
    public void setHeaderView(View header) {
        this.header = header;
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void addData(@NonNull List<? extends Content> contents) {
        // adapter position of the first appended item
        int insertStart = getItemCount();
        data.addAll(contents);
        // Example: with a header and 4 items, insertStart is 5, and adding 3 items notifies
        // positions 5 to 7; reading the count after addAll would point past the new rows.
        notifyItemRangeInserted(insertStart, contents.size());
    }

    public void swapData(@NonNull List<? extends Content> contents) {
        data.clear();
        data.addAll(contents);
        // The whole list is replaced, so only a full data-set change can be reported.
        notifyDataSetChanged();
    }

    private boolean hasHeader() {
        return header != null;
    }

    /**
     * Use this only for non-header positions; with a header set, position 0 maps to index -1.
     */
    private Content getItemForPosition(int position) {
        return data.get(getItemPosition(position));
    }

    private int getItemPosition(int position) {
        return hasHeader() ? position - 1 : position;
    }

    /**
     * Callbacks from the holders: onContentViewCreated runs on every bind, and onContentPressed
     * runs when a row is clicked.
     */
    public interface Listener {
        Listener NULL_LISTENER = new Listener() {
            @Override
            @DebugLog
            public void onContentPressed(int position, Content content) {
            }

            @Override
            @DebugLog
            public void onContentViewCreated(Content content) {
            }
        };

        void onContentPressed(int position, Content content);

        void onContentViewCreated(Content content);
    }

    /**
     * Wraps the header view; onBindViewHolder never binds it.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind fills facilityInfo from the facility_info layout through the generated
     * binding class.
     */
    class FacilityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.facility_info_item)
        FacilityInfoItemWidget facilityInfo;

        FacilityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Content content, final int position) {
            if (listener != null)
                listener.onContentViewCreated(content);

            // The cast relies on getItemViewType sending only STORE and SHOPPING_CENTER items
            // here, so each of those items must be a Facility.
            final Facility facility = (Facility) content;
            facilityInfo.bindTo(facility, currentLocation, picasso, locale);
            facilityInfo.setOnClickListener(v -> {
                if (listener != null) {
                    // Reports the header-adjusted data index that was captured at bind time; for
                    // example, adapter position 4 with a header reports 3.
                    listener.onContentPressed(getItemPosition(position), content);
                }
            });
        }
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {
        ProductItemWidget productItemWidget;

        ProductsViewHolder(View itemView) {
            super(itemView);
            // The product_item_widget layout's root view must itself be a ProductItemWidget,
            // because it is cast here.
            productItemWidget = (ProductItemWidget) itemView;
        }


        public void bind(final Content content, final int position) {
            if (listener != null) {
                listener.onContentViewCreated(content);
            }

            // The widget then dispatches on the product type to the Offer or Catalogue form.
            productItemWidget.bindTo((Product) content, picasso, locale);
            productItemWidget.setOnClickListener(v -> {
                if (listener != null) {
                    // Unlike the facility row, this reports the raw adapter position, which counts
                    // the header.
                    listener.onContentPressed(position, content);
                }
            });
            // The right divider is shown only when deviceType.isTablet10() returns true.
            productItemWidget.setRightDivider(deviceType.isTablet10());
        }
    }
}
