/*
 * Maps adapter positions onto seller filters with a one-row offset, where position 0 is the
 * clear-filter row, and reports taps to an optional listener. setData replaces the whole list and
 * redraws every row.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.model.Seller;
import com.welvenor.android.disu.core.model.SellerFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller filter list of the shopping list: a first row that clears the filter, then one row
 * per seller with its logo and offer count. Rows are SellerFilterWidgets without the arrow.
 */
public class SellerFilterAdapter extends RecyclerView.Adapter<SellerFilterAdapter.ViewHolder> {
  private final Context context;
  private final Picasso picasso;
  /**
   * Holds only the seller rows. The clear row is not stored, which is why counts and lookups shift
   * by one.
   */
  private final List<SellerFilter> data = new ArrayList<>();
  private Listener listener;

  public SellerFilterAdapter(Context context, Picasso picasso) {
    this.context = context;
    this.picasso = picasso;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setData(List<SellerFilter> filters) {
    data.clear();
    data.addAll(filters);
    notifyDataSetChanged();
  }

  /**
   * Every row uses the same widget type. The arrow is hidden once here at creation, and binding
   * switches between the default and seller views.
   */
  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SellerFilterWidget widget = new SellerFilterWidget(context);
    widget.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    widget.ivArrow.setVisibility(View.GONE);
    return new ViewHolder(widget);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    SellerFilterWidget widget = (SellerFilterWidget) holder.itemView;
    // A recycled widget may have shown a seller, so both the default view and the click listener
    // are reset here. The early return keeps position 0 from reading data.
    if (position == 0) {
      widget.showDefaultView();
      widget.setOnClickListener(v -> {
        if (listener != null) {
          listener.onClearFilterPressed();
        }
      });
      return;
    }
    // Row 3, for example, shows data.get(2). The seller must have a non-null logo.
    SellerFilter filter = data.get(position - 1);
    Seller seller = filter.getSeller();
    widget.showSpecificSellerView(seller.getName(), seller.getLogo().getThumbnail(),
        filter.getOffersCount(), picasso);
    widget.setOnClickListener(v -> {
      if (listener != null) {
        listener.onFilterSelected(seller);
      }
    });
  }

  @Override public int getItemCount() {
    // Never zero: with no filters, the list still shows the clear row.
    return data.size() + 1;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface Listener {
    void onFilterSelected(Seller seller);

    void onClearFilterPressed();
  }
}
