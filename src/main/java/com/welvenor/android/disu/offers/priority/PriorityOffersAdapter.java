/*
 * Shows a list of Offer objects in a RecyclerView, with one PriorityOfferDetailsWidget per item.
 * Binding gives the widget only the offer's id, and recycling calls the widget's unbind before its
 * holder is reused.
 */
package com.welvenor.android.disu.offers.priority;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Offer;

import java.util.List;

class PriorityOffersAdapter extends RecyclerView.Adapter<PriorityOffersAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the caller's list, stored by reference and not copied; getItemCount and
     * onBindViewHolder both read it at call time.
     */
    private List<Offer> data;

    PriorityOffersAdapter(Context context, List<Offer> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.priority_offers_list_item, parent, false);
        // The root of the inflated layout must be a PriorityOfferDetailsWidget, or this cast
        // throws ClassCastException.
        return new ViewHolder((PriorityOfferDetailsWidget) view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position).getId());
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Unbinds the widget first, so a recycled holder carries no earlier binding into its next
        // bind call.
        holder.unBind();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private PriorityOfferDetailsWidget view;

        ViewHolder(PriorityOfferDetailsWidget view) {
            super(view);
            this.view = view;
        }

        void bind(long id) {
            view.bind(id);
        }

        void unBind() {
            view.unbind();
        }
    }
}
