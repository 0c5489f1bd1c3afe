/*
 * RecyclerView adapter that renders each store's name and logo thumbnail through Picasso and
 * routes taps to a replaceable listener. Rows are only ever appended, so earlier stores never
 * change position.
 */
package com.welvenor.android.disu.shoppingcenters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of a shopping center's stores: logo and name; a tap goes to the listener.
 * The adapter keeps its own copy of the list passed in and grows it by addStores.
 */
class ShoppingCenterStoresAdapter extends RecyclerView.Adapter<ShoppingCenterStoresAdapter.StoreViewHolder> {

  private final List<Store> stores;
  private final LayoutInflater inflater;
  private final Picasso picasso;
  private Listener listener;

  ShoppingCenterStoresAdapter(Context context, List<Store> stores, Picasso picasso) {
    this.inflater = LayoutInflater.from(context);
    // Later changes to the caller's list never show up here. A null list throws at this line.
    this.stores = new ArrayList<>(stores);
    this.picasso = picasso;
  }

  void setListener(Listener listener) {
    this.listener = listener;
  }

  void addStores(List<Store> stores) {
    // The old size is the first new position. With 5 stores and 3 added, rows 5 to 7 are announced
    // as inserted, and existing rows are not rebound.
    final int startPosition = this.stores.size();
    this.stores.addAll(stores);
    notifyItemRangeInserted(startPosition, stores.size());
  }

  @Override
  public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StoreViewHolder(inflater.inflate(R.layout.shopping_center_store_item, parent, false));
  }

  @Override
  public void onBindViewHolder(StoreViewHolder holder, int position) {
    final Store store = stores.get(position);
    holder.name.setText(store.getName());
    // A store whose getLogo() returns null would throw here, so every store must carry a logo
    // object.
    PicassoHelper.displayImage(picasso, store.getLogo().getThumbnail(), holder.logo, true);
    // The listener is read at click time rather than bind time, so setListener still takes effect
    // after binding. The lambda captures the store bound at this position.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onStoreClicked(store);
      }
    });
  }

  @Override
  public int getItemCount() {
    return stores.size();
  }

  /**
   * The views are found once per holder and reused on every bind.
   */
  static class StoreViewHolder extends RecyclerView.ViewHolder {
    final ImageView logo;
    final TextView name;

    StoreViewHolder(View itemView) {
      super(itemView);
      logo = ButterKnife.findById(itemView, R.id.iv_logo);
      name = ButterKnife.findById(itemView, R.id.tv_name);
    }
  }

  interface Listener {
    void onStoreClicked(Store store);
  }
}
