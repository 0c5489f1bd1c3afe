/*
 * Shows stores in a RecyclerView, one StoreListWidget per row, binding each row with the location,
 * item type, Picasso instance and locale fixed at construction. The store list given to the
 * constructor is kept and later grown by add, which appends and notifies only the inserted range.
 * Row clicks are reported to an optional listener with the position and the store at it.
 */
package com.welvenor.android.disu.stores.list;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.stores.StoreListWidget;

import java.util.List;
import java.util.Locale;

class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is held directly, so add() appends to that same list, which must therefore
     * be mutable.
     */
    private final List<Store> stores;
    private final Context context;
    private StoreListAdapter.StoreListListener storeListListener;
    private final ItemType itemType;
    private final Location location;
    private final Picasso picasso;
    private final Locale locale;

    StoreListAdapter(final Context context, final List<Store> stores,
                     final ItemType itemType, final Location location, final Picasso picasso, Locale locale) {
        this.context = context;
        this.stores = stores;
        this.itemType = itemType;
        this.location = location;
        this.picasso = picasso;
        this.locale = locale;
    }

    void setStoreListListener(final StoreListAdapter.StoreListListener storeListListener) {
        this.storeListListener = storeListListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is ignored: every row is the same widget, built in code without inflating a
        // layout.
        return new StoreListAdapter.StoreViewHolder(new StoreListWidget(context));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((StoreListAdapter.StoreViewHolder) holder).bindStoreListItem(position, locale);
    }

    @Override
    public long getItemId(final int position) {
        // IDs are positions, so an id would shift if items were inserted before it; add only
        // appends, which leaves existing ids unchanged.
        return position;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        StoreListWidget storeListItem;

        StoreViewHolder(final StoreListWidget itemView) {
            super(itemView);
            storeListItem = itemView;
        }

        void bindStoreListItem(final int position, Locale locale) {
            storeListItem.bindTo(stores.get(position), location, itemType, picasso, locale);
            // The click listener is reattached on every bind because a recycled holder may now
            // show a different position.
            storeListItem.setOnClickListener(createOnClickListener(position));
        }

        private View.OnClickListener createOnClickListener(final int position) {
            return view -> {
                // The listener is looked up at click time, so one set after binding still applies;
                // with none set, clicks do nothing.
                if (storeListListener != null) {
                    storeListListener.onStoreListItemPressed(position, stores.get(position));
                }
            };
        }
    }

    public void add(final List<Store> stores) {
        // The start is read before addAll; e.g. with 10 stores and 4 added, positions 10 to 13 are
        // reported as inserted.
        final int startPosition = this.stores.size();
        this.stores.addAll(stores);
        notifyItemRangeInserted(startPosition, stores.size());
    }

    interface StoreListListener {
        void onStoreListItemPressed(int position, Store store);
    }
}
