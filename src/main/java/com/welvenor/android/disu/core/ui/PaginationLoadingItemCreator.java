/*
 * Supplies the loading row for the Paginate library's RecyclerView support by inflating a fixed
 * layout into a plain view holder.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paginate.recycler.LoadingListItemCreator;
import com.welvenor.android.disu.R;

public class PaginationLoadingItemCreator implements LoadingListItemCreator {

    private final Context context;


    public PaginationLoadingItemCreator(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so layout params are resolved, but does not attach the view, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.pagination_default_loading_row, parent, false);

        return new ViewHolder(view);
    }

    /**
     * The row layout is static, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
